/*
 * Callback interface that reports whether a save succeeded or failed.
 */
package com.android.mylibrary.callbck;

public interface MoveReinstallSaveCallback {
    void onSucess();
    void onFaile();
}
