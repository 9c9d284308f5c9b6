/*
 * Receives an age lookup result: a status code with the age, or an error message.
 */
package com.zenratra.antiaddiction;

public interface GetAgeCallback {
    int IS_PLAY_AGE = 1;//满足年龄
    int NOT_PLAY_AGE = 0;//不满足年龄
    int ID_CARD_ERROR = 103;//身份的信息编号无效
    void getAgeSucess(int code, String age);//code参照上面的参数，成功返回code为0或者1
    void getAgeError(String erro);
}
