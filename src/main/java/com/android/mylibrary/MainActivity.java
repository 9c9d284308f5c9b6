/*
 * Hosts the Unity player and connects it to the account, social login, anti-addiction, in-app
 * purchase, cloud storage and redeem-code libraries. onCreate sets up anti-addiction and checks
 * the stored privacy consent; CreateUnityPlayer, which initializes the SDKs and logs a user in,
 * runs either right away or later from the privacyDialogAgree callback. Public methods serve as
 * entry points for the game, and nearly every result returns asynchronously as a string message
 * through CallUnity (object "SDKHelper") or Anti_CallUnity (object "AntiAddictionMgr"), usually
 * colon-separated such as "PL_IAP:PL_BuyItem:0:<productId>". Shared mutable state is the product
 * cache allProducts, the pending consumables in NeedConsumeItems, the save list allCloudSave kept
 * as JSON under storage key "a5", and loginStatus, which one anti-addiction callback writes and
 * another reads.
 */
package com.android.mylibrary;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.mylibrary.Bean.AllCloudSave;
import com.android.mylibrary.Bean.CloudSave;
import com.android.mylibrary.Utils.MyThread;
import com.android.mylibrary.Utils.Utils_Common;
import com.zenratra.antiaddiction.Listener;
import com.zenratra.antiaddiction.YFAntiaddiction;
import com.zenratra.antiaddiction.d.LogUtils;
import com.zenratra.antiaddiction.d.RequestHelper;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.l.AuthUserCallBack;
import com.zenratra.auth.l.DestroyCallBack;
import com.zenratra.auth.l.LoginCallBack;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFAutoUser;
import com.zenratra.core.plugin.BaseApplication;
import com.zenratra.gameops.GCActivateListener;
import com.zenratra.gameops.GCQueryListener;
import com.zenratra.gameops.GameCode;
import com.zenratra.gameops.YFGameCode;
import com.zenratra.iap.YFIap;
import com.zenratra.iap.listener.ConsumeResultListener;
import com.zenratra.iap.listener.CreateOrderListener;
import com.zenratra.iap.listener.QueryOredrResultListener;
import com.zenratra.iap.listener.QuerySkuDetailsListener;
import com.zenratra.iap.proto.Iap;
import com.zenratra.social.SocialUserInfo;
import com.zenratra.social.SocialLoginCallBack;
import com.zenratra.storage.DestroyStorageCallBack;
import com.zenratra.storage.GetUidBySidCallBack;
import com.zenratra.storage.QueryCallBack;
import com.zenratra.storage.QueryVerCallBack;
import com.zenratra.storage.SaveCallBack;
import com.zenratra.storage.SyncCallBack;
import com.zenratra.storage.YFStorageAgent;
import com.zenratra.storage.m.GameStorage;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.proxy.ZeusApplicationProxy;
import com.zeus.indulgence.api.ZeusIndulgence;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.ZeusPay;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.policy.api.ZeusPrivacyPolicy;
import com.zeus.realname.api.ZeusRealNameCertification;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Extends UnityPlayerActivity, so the inherited mUnityPlayer receives the input, focus, memory and
 * lifecycle events forwarded near the end of the class.
 */
public class MainActivity extends UnityPlayerActivity {
    //AdjustEvent
    public void AdjustEvent(String str) {
        // Only writes the event name to the log; no tracking call is made.
        Log.i(TAG, "AdjustEvent:" + str);
    }

    //Unity----------------------------------------------------------
    protected AssetManager assetManager;

    //Log调试开关
    private static boolean OpenLog = false;//是否打开调试
    private boolean CanPost = true;

    final String TAG = "Sdk_TestActivity";

    /**
     * Never reassigned, so it stays true; CreateUnityPlayer uses it to decide whether to restore
     * an anti-addiction login, and InitSetting uses it to send "PL_Anti:1" instead of "PL_Anti:0".
     */
    private boolean NeedAnti = true;

    //云传----------------------------------------------
    private String cloudMoveKey = "s2";//云存档迁移标记 0未迁移 1已迁移
    /**
     * Decoded from the JSON under storage key "a5" by CloudDownload2, ReDownloadAllCloud or
     * AllCloudDownload; it is null until one of them runs, and CloudUpload appends to it directly,
     * so a fetch has to happen before any upload.
     */
    private AllCloudSave allCloudSave = null;
    /**
     * Set true when a fetch found no saves and false when it delivered entries to Unity.
     */
    private boolean LastDownloadCloudIsEmpty = true;

    //防沉迷相关------------------------------------
    private String AntiType = "0";//防沉迷用户类型, 0 时不受限制
    /**
     * Starts at 0; loginSuccess in InitAnti reads whatever value the loginStatus callback last
     * stored here.
     */
    private int loginStatus;

    /**
     * Passed to YFAntiaddiction.init in InitAnti.
     */
    private String bizId = "YOUR_BIZ_ID";

    //初始化
    private void CreateUnityPlayer() {
        // Must come first: the auth and storage agents it initializes are queried further down in
        // this method.
        InitSDK();
        // loadFile reads assets through this field, so it can only be used after this method has
        // run.
        assetManager = getAssets(); //Get Assets

        InitSetting();

        SetUmeng();//设置友盟

        //检测防沉迷账号
        if (NeedAnti) {
            // Storage key "t0" holds "1" after Anti_Tourist and "0" after Anti_Login. A tourist is
            // logged in with a null id. Any other user is logged in with the stored id only if
            // already registered, so an unregistered non-tourist gets no anti-addiction login
            // here.
            String IsTourist = YFStorageAgent.getStringValue("t0");
            if (IsTourist.equals("1")) {
                YFAntiaddiction.login(null);
                Anti_CallUnity("Anti_LoginSuccess");
            } else {
                if (YFAntiaddiction.isRegistered()) {
                    YFAntiaddiction.login(YFAntiaddiction.getUserId());
                    Anti_CallUnity("Anti_LoginSuccess");
                }
            }
        }

        // With no stored user or an empty user id, a new device user is created. Otherwise the
        // stored user id logs in again, and a successful login goes through LoginSuccess.
        YFAutoUser user = YFAuthAgent.getYfCurrentUser();
        if (user == null || TextUtils.isEmpty(user.getUserid())) {
            YFAuthAgent.createUserid(generateDeviceId(), "us", new AuthUserCallBack() {
                @Override
                public void onSuccess(YFAutoUser user) {
                    // The new device user is bound to the previous social account only when both
                    // an old user id and an old social account are non-empty. Otherwise, or if
                    // creation fails, nothing further happens and Unity gets no login message. The
                    // bound account string is "<stype>#<account>", the same format DeleteUser and
                    // the save-migration methods split on '#'.
                    if (YFAuthAgent.getOldUserid() != null && ! YFAuthAgent.getOldUserid().isEmpty() &&
                            YFAuthAgent.getOldSaccount() != null && ! YFAuthAgent.getOldSaccount().isEmpty()) {
                        YFAuthAgent.registWithSocial(generateDeviceId(),user.getUserid(), user.getArchive_id(), "", YFAuthAgent.getOldSType(), YFAuthAgent.getOldSType()+"#"+YFAuthAgent.getOldSaccount(), "cn", new AuthUserCallBack() {
                            @Override
                            public void onSuccess(YFAutoUser user) {
                                LoginSuccess(user);
                            }

                            @Override
                            public void onFailed(int errorno, String msg) {

                            }
                        });
                    }
                }

                @Override
                public void onFailed(int errorno, String msg) {
                }
            });
        }
        else
        {
            YFAuthAgent.loginWithUserid(generateDeviceId(), user.getUserid(), new LoginCallBack() {
                @Override
                public void onSuccess() {
                    LoginSuccess(user);
                    return;
                }

                @Override
                public void onFailed(int errorno, String msg) {
                    Log.i(TAG, "QQLoginFail code:" + errorno + "msg:" + msg);
                    // The numeric error code is passed as text, not the message; the social login
                    // paths pass the message instead.
                    LoginFailed(String.valueOf(errorno));
                    return;
                }
            });

        }

        //设置隐私协议
        /** 启用自定义政策使用方权限申请框. */
        ZeusPrivacyPolicy.getInstance().setIsCustomPolicy(true);
        /** 设置用户是否同意渠道政策 */
        ZeusPlatform.getInstance().setAgreePolicy(true);

        /** 关闭实名认证SDK自动弹出认证界面 */
        ZeusRealNameCertification.getInstance().closeAutoShowRealNameCertification(true);
        /** 关闭防沉迷弹窗提示 */
        ZeusIndulgence.getInstance().openIndulgenceLimit(false);

        // The four policy and popup settings above are made before init, so they are already set
        // when the platform starts; YFIap.init comes last, and the purchase methods depend on it.
        ZeusPlatform.getInstance().init(this);
        //初始化SDK
        YFIap.init(this,"taptap");

    }

    //---------------------------------------------------------------------------------------------------
    // 初始化
    public void InitSetting() {
        // Tells the game its feature flags. For example, with OpenLog false the second message is
        // "PL_SetShowLog:0", and with NeedAnti true the last is "PL_Anti:1".
        CallUnity("SDKCallback", "PL_SetCloudState:1");
        CallUnity("SDKCallback", "PL_SetShowLog:" + (OpenLog ? "1" : "0"));
        CallUnity("SDKCallback", "PL_Test:0");

        if (NeedAnti)
            CallUnity("SDKCallback", "PL_Anti:1");
        else
            CallUnity("SDKCallback", "PL_Anti:0");
    }

    private void SetUmeng() {
    }

    private void InitSDK() {
        // 游戏应用初始化，务必调用
        BaseApplication.init(getApplication());

        // Each agent is given setInLand(true) before its application-created hook runs; the
        // storage agent also turns on the cloud archive.
        YFAuthAgent.setInLand(true);
        YFAuthAgent.setSRegMd5(false);
        YFAuthAgent.onApploctionCreated(getApplication());

        YFStorageAgent.setInLand(true);
        YFStorageAgent.onApplicationCreated(getApplication());
        YFStorageAgent.openCloudArchive(true);

        ZeusApplicationProxy.onCreate(getApplication());

        YFGameCode.setInLand(true);
        // Prepares the redeem-code library that UseRedeemCode queries; the last two arguments name
        // the platform and the channel.
        YFGameCode.init(this, "Android","taptap");

    }

    //================================================================内置方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the consent check because the listener it registers is what later calls
        // CreateUnityPlayer once the privacy dialog is accepted.
        InitAnti();

        boolean isAgree = false;

        // With no cache available, isAgree stays false and the privacy dialog is shown.
        if (RequestHelper.getInstane().cacheUtils!=null){
            isAgree = RequestHelper.getInstane().cacheUtils.getBoolean("isAgree");
        }

        if (!isAgree){
            YFAntiaddiction.showPrivacy(this);
            // Returning here skips CreateUnityPlayer; privacyDialogAgree calls it after the user
            // accepts.
            return;
        }

        CreateUnityPlayer();
    }

    //跳转到taptap
    public void jumpToTaptap(){
        // Opens the store page through a custom-scheme deep link with ACTION_VIEW; Rate also uses
        // this method.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("taptap://taptap.com/app?app_id=YOUR_TAPTAP_APP_ID&source=outer|update");
        intent.setData(uri);
        startActivity(intent);
    }

    //删除用户1.0以及2.0数据
    public void DeleteUser() {
        YFAutoUser user = YFAuthAgent.getYfCurrentUser();
        // Extracts the account after the first '#': "QQ#abc" gives index 2 and so "abc". With no
        // '#' or with '#' as the last character (for example "QQ#"), sAccount stays "".
        // AppendSave, ReinstallSave and MoveCheatPlayerSave parse the same way.
        int sAccountIdx = user.getSaccount().indexOf('#');
        String sAccount = "";
        if ((sAccountIdx >= 0)&&(sAccountIdx < user.getSaccount().length() - 1) ) {
            sAccount = user.getSaccount().substring(sAccountIdx+1);
        }
        Log.i("Unity", "sAccount:" + sAccount);
        // Maps the social account to its old (1.0) user id and deletes that user's old data. The
        // 2.0 delete and the local reset below are started straight away and do not wait for this
        // chain.
        YFStorageAgent.getUidBySid(user.getStype(), sAccount, new GetUidBySidCallBack() {
            @Override
            public void onSucess(String uid) {
                Log.i("Unity", "Uid:" + uid);
                YFStorageAgent.destroyOld(uid, new DestroyCallBack() {
                    @Override
                    public void onDestroySuccess() {
                        Log.i("Unity", "删除用户1.0数据成功");
                    }

                    @Override
                    public void onDestroyFailed(String msg) {
                        Log.i("Unity", "删除用户1.0数据失败" + msg);
                    }
                });
            }

            @Override
            public void onFailed(int errorno, String msg) {

            }
        });

        YFStorageAgent.destroy(new DestroyStorageCallBack() {
            @Override
            public void onDestroySuccess() {
                Log.i("Unity", "删除用户2.0数据成功");
            }

            @Override
            public void onDestroyFailed(int errorno, String msg) {
                Log.i("Unity", "删除用户2.0数据失败");
            }
        });

        // Replaces the local storage with a newly constructed GameStorage; the save result is
        // ignored.
        YFStorageAgent.setStorage(new GameStorage(), new SaveCallBack() {
            @Override
            public void onSavedSuccess() {

            }

            @Override
            public void onSavedFailed(int errorno, String msg) {

            }
        });

    }

    //Unity->安卓 获取渠道版本号
    public byte[] GetVerName() {
        // If the package lookup fails, the empty string is kept and a zero-length array is
        // returned.
        String versionName = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset.
        return versionName.getBytes();
    }

    public void GetOnlineVerName() {
        new MyThread().start();
    }

    //============================================通用方法============================================
    public void CloseLog() {
        CanPost = false;
    }

//--------------------------打开用户协议与隐私政策-----------------
    //用户协议
    public void UserAgreements() {
        // Opens a fixed page in whichever app handles ACTION_VIEW for it; the three methods below
        // follow the same pattern for their own pages.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://studio.example/privacy/cn/userprotocol.html");
        intent.setData(uri);
        startActivity(intent);
    }

    //隐私政策
    public void Privacy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://studio.example/privacy/cn/privacy.html");
        intent.setData(uri);
        startActivity(intent);
    }

    //儿童隐私政策
    public void ChildUserPrivacy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://studio.example/privacy/cn/kids_privacy.html");
        intent.setData(uri);
        startActivity(intent);
    }

//儿童用户协议
    public void ChildUserAgreement() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://studio.example/privacy/cn/kids_user_protocol.html");
        intent.setData(uri);
        startActivity(intent);
    }

//--------------------------QQ与微信登录-----------------
    //QQ登录
    public void QQLogin(){
        // On social success, the account is bound to the current user id if one exists. Otherwise
        // a device user is created first and the account is bound to it. Both routes end with
        // "QQ_Login" to the anti-addiction handler and a tracking call, and every failure goes to
        // LoginFailed with the message text.
        YFAuthAgent.doSocialLogin(this, SType.QQ, new SocialLoginCallBack() {

            @Override
            public void onSuccess(SocialUserInfo socialAccount) {

                String deviceId = generateDeviceId();
                String currentUserid = YFAuthAgent.getUserid();
                int archiveId = YFAuthAgent.getArchive_id();
                if (currentUserid != null && !currentUserid.isEmpty()) {
                    //注册
                    YFAuthAgent.registWithSocial(deviceId, currentUserid, archiveId, "", SType.QQ, SType.QQ + "#" + socialAccount.account, "cn",new AuthUserCallBack() {
                        @Override
                        public void onSuccess(YFAutoUser user) {

                            Anti_CallUnity("QQ_Login");
                            SetTrackingLoginEvent(user.getUserid());

                        }

                        @Override
                        public void onFailed(int errorno, String msg) {
                            LoginFailed(msg);
                        }
                    });
                } else {
                    YFAuthAgent.createUserid(generateDeviceId(), "us", new AuthUserCallBack() {
                        @Override
                        public void onSuccess(YFAutoUser user) {
                            YFAuthAgent.registWithSocial(generateDeviceId(), user.getUserid(), user.getArchive_id(), "", SType.QQ, SType.QQ + "#" + socialAccount.account, "cn",new AuthUserCallBack() {
                                @Override
                                public void onSuccess(YFAutoUser user) {
                                    Anti_CallUnity("QQ_Login");
                                    SetTrackingLoginEvent(user.getUserid());

                                }

                                @Override
                                public void onFailed(int errorno, String msg) {
                                    LoginFailed(msg);
                                }
                            });
                        }

                        @Override
                        public void onFailed(int errorno, String msg) {
                            LoginFailed(msg);
                        }
                    });
                }


            }

            @Override
            public void onFailed(SType type, int errorno, String msg) {
                Log.i("Unity", "QQLoginFail code:" + errorno + "msg:" + msg);
                LoginFailed(msg);
            }

            // A cancelled login sends nothing to Unity.
            @Override
            public void onCancel(SType stype) {
                //取消回调
            }
        });
    }

//微信登录
    public void WechatLogin(){
        // Same flow as QQLogin, but with SType.WECHAT and the anti-addiction message
        // "WECHAT_Login".
        YFAuthAgent.doSocialLogin(this, SType.WECHAT, new SocialLoginCallBack() {
            @Override
            public void onSuccess(SocialUserInfo socialAccount) {
                String deviceId = generateDeviceId();
                String currentUserid = YFAuthAgent.getUserid();
                int archiveId = YFAuthAgent.getArchive_id();
                if (currentUserid != null && !currentUserid.isEmpty()) {
                    // This branch passes null as the region argument, whereas the create-then-bind
                    // branch below passes "cn".
                    YFAuthAgent.registWithSocial(deviceId, currentUserid, archiveId, "", SType.WECHAT, SType.WECHAT + "#" + socialAccount.account,null, new AuthUserCallBack() {
                        @Override
                        public void onSuccess(YFAutoUser user) {
                            Anti_CallUnity("WECHAT_Login");//调用防沉迷接口

                            SetTrackingLoginEvent(user.getUserid());
                        }

                        @Override
                        public void onFailed(int errorno, String msg) {
                            LoginFailed(msg);
                        }
                    });
                } else {
                    YFAuthAgent.createUserid(generateDeviceId(), "us", new AuthUserCallBack() {
                        @Override
                        public void onSuccess(YFAutoUser user) {
                            YFAuthAgent.registWithSocial(generateDeviceId(), user.getUserid(), user.getArchive_id(), "", SType.WECHAT, SType.WECHAT + "#" + socialAccount.account, "cn",new AuthUserCallBack() {
                                @Override
                                public void onSuccess(YFAutoUser user) {
                                    Anti_CallUnity("WECHAT_Login");//调用防沉迷接口

                                    SetTrackingLoginEvent(user.getUserid());
                                }

                                @Override
                                public void onFailed(int errorno, String msg) {
                                    LoginFailed(msg);
                                }
                            });
                        }

                        @Override
                        public void onFailed(int errorno, String msg) {
                            LoginFailed(msg);
                        }
                    });
                }
            }

            @Override
            public void onFailed(SType type, int errorno, String msg) {
                Log.i(TAG, "WechatLoginFail code:" + errorno + "msg:" + msg);
                LoginFailed(msg);
            }

            @Override
            public void onCancel(SType stype) {
                //取消回调
            }
        });
    }

//--------------------------获取设备信息-----------------
    public void GetDeviceInfo() {
        // Sends Build.MODEL twice, once as "PL_DeviceInfo:<model>" and once as
        // "PL_UserInfo:<model>".
        String deviceModel = Build.MODEL;
        CallUnity("SDKCallback", "PL_DeviceInfo:" + deviceModel);
        CallUnity("SDKCallback", "PL_UserInfo:" + deviceModel);
    }

    //-------------------------打开Taptap更新游戏-----------
    public void Rate() {
        jumpToTaptap();
    }

    public void QueryAllProduct() {
        // Success only fills the allProducts cache and tells Unity nothing; only failure sends a
        // message, "PL_IAP:PL_GetInfo:2".
        YFIap.querySkuDetails(new QuerySkuDetailsListener() {

            @Override
            public void onCompleted(List<Iap.IapProduct> allList) {
                allProducts = allList;
            }

            @Override
            public void onFailed(int errorno, String msg) {
                Log.i(TAG, "QueryAllPurchaseFail:" + errorno + ":" + msg);
                CallUnity("SDKCallback", "PL_IAP:PL_GetInfo:2");
            }
        });
    }

    /**
     * Null until QueryAllProduct succeeds; BuyProduct and pay's success callback both iterate over
     * it.
     */
    List<Iap.IapProduct> allProducts;
    /**
     * Holds pay results for consumable products from the moment they are paid, so a later consume
     * success can map the order id back to a product id. Entries are added but never removed in
     * this class.
     */
    List<PayOrderInfo> NeedConsumeItems = new ArrayList<>();

    //Unity->安卓  开始购买商品
    public void BuyProduct(String productId) {
        Iap.IapProduct iapProduct = null;
        // allProducts is filled only by a successful QueryAllProduct, so that must have completed
        // first. If no product matches productId, iapProduct stays null when it reaches
        // createOrder.
        for (Iap.IapProduct it : allProducts) {
            if (productId.equals(it.getProductId())) {
                iapProduct = it;
                break;
            }

        }
        // A second variable is needed because the anonymous listener can only capture effectively
        // final locals, and iapProduct is reassigned in the loop.
        Iap.IapProduct finalIapProduct = iapProduct;
        // Creates a server order for the current user; only after it succeeds is the payment UI
        // started through pay with the new order id.
        YFIap.createOrder(YFAuthAgent.getUserid(), iapProduct, new CreateOrderListener() {
            @Override
            public void onCreateSuccess(String orderId) {
                pay(finalIapProduct, orderId);
            }

            @Override
            public void onCreateFailed(int errorno, String msg) {
                Log.i(TAG, "BuyProductFail:" + errorno + ":" + msg);
                CallUnity("SDKCallback", "PL_IAP:PL_BuyItem:1:");
            }
        });

    }

    public void QueryAllPurchase(String purchaseType) {
        // purchaseType must be a decimal integer, since Integer.parseInt throws on anything else.
        // Type 1 is handled as consumables and type 2 as restorable products.
        YFIap.queryOrders(YFAuthAgent.getUserid(), Integer.parseInt(purchaseType), new QueryOredrResultListener() {
            @Override
            public void onCompleted(int productType, List<Iap.IapOrder> allList) {
                Log.i(TAG, "Restore:productType:" + productType);
                String Msg = "PL_IAP:PL_Restore:0";
                // Orders whose pay status is not 1 are skipped; the later ones are still consumed
                // or restored.
                for (Iap.IapOrder it : allList) {
                    if (it.getPayStatus() != 1) {
                        continue;
                    }
                    // Each paid consumable is consumed separately, and ConsumePurchase reports
                    // each result on its own. Restorable product ids are joined with ':'; for
                    // example, paid orders for "a" and "b" give "PL_IAP:PL_Restore:0:a:b".
                    if (productType == 1) {
                        ConsumePurchase(it.getOrderId());
                    } else if (productType == 2) {
                        Msg += (":" + it.getProductId());
                    }
                }
                // For type 2 the message is sent even with no paid orders, as plain
                // "PL_IAP:PL_Restore:0".
                if (productType == 2) {
                    CallUnity("SDKCallback", Msg);
                }
            }

            @Override
            public void onFailed(int productType, int errorno, String msg) {
                Log.i(TAG, "BuyProductFail:" + errorno + ":" + msg);
                // Only a type 1 failure is reported to Unity; other types are only logged.
                if (productType == 1) {
                    CallUnity("SDKCallback", "PL_IAP:PL_GetInfo:2");
                }
            }
        });
    }

    public void ConsumePurchase(String orderId) {
        YFIap.consumeAsync(YFAuthAgent.getUserid(), orderId, new ConsumeResultListener() {
            @Override
            public void onConsumeSuccess(String orderId) {
                // Reports one success for each NeedConsumeItems entry whose order id matches. An
                // order consumed from QueryAllPurchase that pay never added in this process
                // therefore sends no success message.
                for (PayOrderInfo it : NeedConsumeItems
                ) {
                    if (it.getOrderId().equals(orderId))
                        CallUnity("SDKCallback", "PL_IAP:PL_BuyItem:0:" + it.getProductId());
                }
            }

            @Override
            public void onConsumeFailed(String orderId, int errorno, String msg) {
                Log.i(TAG, "ConsumePurchaseFail:" + "orderId" + orderId + "errorCode:" + errorno + ":" + msg);
                // The failure message carries no product id, only the trailing colon.
                CallUnity("SDKCallback", "PL_IAP:PL_BuyItem:1:");
            }
        });
    }

    //调起支付, 成功后消耗型商品先消耗再通知Unity
    public void pay(Iap.IapProduct product, String orderID) {
        // Gives the calling thread a Looper if it has none; on a thread that already has one this
        // is skipped.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        getSharedPreferences("magic_pay", MODE_PRIVATE).edit().remove("magic_pay_success_platform").apply();
        PayParams params = new PayParams();
        // The amount is truncated to int and sent with unit RMB_FEN.
        params.setPrice((int) product.getAmount());
        params.setUnit(PayParams.UNIT.RMB_FEN);
        // Only the characters from index 43 on are sent as the product id; an id shorter than 43
        // characters makes substring throw StringIndexOutOfBoundsException.
        params.setProductId(product.getProductId().substring(43));
        params.setProductName(product.getProductName());
        params.setProductDesc("a");
        params.setOrderId(orderID);
        ZeusPay.getInstance().pay(this, params, new OnPayListener() {
            @Override
            public void onPaySuccess(PayOrderInfo info) {
                Log.d(TAG, "onPaySuccess: " + info);
                SetTrackingPayEvent(orderID, "ZeusPay", "CNY", (int) product.getAmount());
                boolean needConsume = false;
                // Looks up the paid product in allProducts to learn its type; type 1 needs a
                // consume before Unity is told of success. With no match, needConsume stays false
                // and success is reported at once with the requested product's id.
                for (Iap.IapProduct it : allProducts) {
                    if (info.getProductId().equals(it.getProductId())) {
                        needConsume = it.getProductType() == 1;
                        break;
                    }
                }
                if (needConsume) {
                    // Added before the consume call so that onConsumeSuccess can find this order's
                    // product id.
                    NeedConsumeItems.add(info);
                    ConsumePurchase(info.getOrderId());
                } else {
                    CallUnity("SDKCallback", "PL_IAP:PL_BuyItem:0:" + product.getProductId());
                }
                ZeusPay.getInstance().reportOrderComplete(info, false);
                // Looper.loop runs this thread's message queue and does not return until the
                // looper quits, so it has to be the last statement in the callback.
                Looper.loop();
            }

            @Override
            public void onPayFailed(int code, String msg) {
                Log.e(TAG, "onPayFailed: code=" + code + ",msg=" + msg);
                // Failure and cancel both send the same "PL_IAP:PL_BuyItem:1:" message, so Unity
                // cannot tell them apart.
                CallUnity("SDKCallback", "PL_IAP:PL_BuyItem:1:");
            }

            @Override
            public void onPayCancel() {
                Log.d(TAG, "onPayCancel: ");
                CallUnity("SDKCallback", "PL_IAP:PL_BuyItem:1:");
            }
        });
    }

    //支付测试
    public void payTest() {
        // Fixed test payment of 1 with unit RMB_YUAN; only the order completion is reported, and
        // Unity gets no message.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        PayParams params = new PayParams();
        params.setPrice(1);
        params.setUnit(PayParams.UNIT.RMB_YUAN);
        params.setProductId("1");
        params.setProductName("100元宝");
        params.setProductDesc("获得3000金币");
        params.setProductCategory("break_ice");
        ZeusPay.getInstance().pay(this, params, new OnPayListener() {
            @Override
            public void onPaySuccess(PayOrderInfo info) {
                Log.d(TAG, "onPaySuccess: " + info);
                ZeusPay.getInstance().reportOrderComplete(info, false);
                Looper.loop();
            }

            @Override
            public void onPayFailed(int code, String msg) {
                Log.e(TAG, "onPayFailed: code=" + code + ",msg=" + msg);
            }

            @Override
            public void onPayCancel() {
                Log.d(TAG, "onPayCancel: ");
            }
        });
    }

    /**
     * Builds a name-based (version 3) UUID from "<androidId>_<model>_<manufacturer>" and strips
     * the dashes, leaving 32 hex characters. The same device inputs always yield the same id,
     * which every user-creation and registration call passes along.
     */
    public String generateDeviceId() {
        final String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        //这里采用型号 + 制造商 + 设备Id 生成的UUID
        return UUID.nameUUIDFromBytes((androidId + "_" + Build.MODEL + "_" + Build.MANUFACTURER).getBytes()).toString().replace("-", "");
    }

    //QQ或微信登录失败通知
    public void LoginFailed(String msg) {
        // Sends the text to the "LoginFailed" method of the SDKHelper object; callers pass either
        // an SDK message or a numeric error code as text.
        CallUnity("LoginFailed", msg);
    }

//    --------------------重新绑定-----------------------

    //先登出用户, 再重新注册并绑定社交账号
    public void ReRegister(String sAccount, SType sType) {
        // Does nothing unless signOut reports success. It then tells anti-addiction "Logout" and
        // creates a fresh device user to bind sAccount to; sAccount is passed as given, so it must
        // already be in "<stype>#<account>" form.
        if(YFAuthAgent.signOut()) {
            Anti_CallUnity("Logout");
            YFAuthAgent.createUserid(generateDeviceId(), "us", new AuthUserCallBack() {
                @Override
                public void onSuccess(YFAutoUser user) {
                    // With a null or empty account, the new device user is kept without any
                    // binding, and Unity receives no message.
                    if (sAccount == null || sAccount.isEmpty()) {
                        return;
                    }
                    YFAuthAgent.registWithSocial(generateDeviceId(), user.getUserid(), user.getArchive_id(), "", sType, sAccount, "cn",new AuthUserCallBack() {
                        @Override
                        public void onSuccess(YFAutoUser user) {
                            LoginSuccess(user);
                            // The save is issued after LoginSuccess, and Unity is told to refresh
                            // with "PL_MoveCloudSave:" only if the save succeeds.
                            YFStorageAgent.save(user.getUserid(), user.getArchive_id(), new SaveCallBack() {
                                @Override
                                public void onSavedFailed(int errorno, String msg) {

                                }

                                @Override
                                public void onSavedSuccess() {
                                        Log.i("Unity", "删除用户,重新设备注册/社交注册:" + user.getArchive_id());
                                    CallUnity("SDKCallback","PL_MoveCloudSave:");
                                }
                            });
                        }

                        @Override
                        public void onFailed(int errorno, String msg) {
                            //回调返回失败
                            LoginFailed(msg);
                        }
                    });

                }

                @Override
                public void onFailed(int errorno, String msg) {
                    LoginFailed(msg);
                }
            });
        }
    }

    //=================================================SDK注销=================================================
    //注销
    public void SignOut() {
        // Only a successful sign-out leads to the "Logout" message and the creation of a temporary
        // device user; both callbacks of that creation ignore their result.
        if(YFAuthAgent.signOut()) {
            //调用防沉迷接口
            Anti_CallUnity("Logout");
            //创建临时号
            YFAuthAgent.createUserid(generateDeviceId(), "us", new AuthUserCallBack() {
                @Override
                public void onSuccess(YFAutoUser user) {

                }

                @Override
                public void onFailed(int errorno, String msg) {

                }
            });
        }
    }

    //从Assets中获取文件
    public byte[] loadFile(String label) {
        // If open throws IOException, it is swallowed and a null stream goes on to
        // Utils_Common.readtextbytes.
        InputStream is = null;
        try {
            //返回Assets文件下的label文件流
            is = assetManager.open(label);
        } catch (IOException e) {
        }
        byte[] response = Utils_Common.readtextbytes(is);
        return response;
    }

    //获取SHA1值
    public String GetSHA1() {

        return Utils_Common.getSHA1(this);
    }

    //退出
    public void exitGame() {

        ZeusPlatform.getInstance().exitGame();
    }

//防沉迷

    public void InitAnti() {
        // The listener below forwards anti-addiction events to Unity; it also runs the deferred
        // CreateUnityPlayer once privacy consent is given.
        YFAntiaddiction.init(this, bizId, new Listener() {
            @Override
            public void loginSuccess(String userTime) {//登陆成功
                // loginStatus is filled by the loginStatus callback, and the field starts at 0.
                // Only STATUS_OK (0) counts as success; any other value goes to ShowAntiLoginMsg
                // as a number.
                if (loginStatus == RequestHelper.STATUS_OK) {
                    Anti_CallUnity("Anti_LoginSuccess");
                    System.out.println("Anti_LoginSuccess");
                } else {
                    CallUnity("ShowAntiLoginMsg", String.valueOf(loginStatus));
                    System.out.println("Anti_LoginFail");
                }
            }

            @Override
            public void checkSuccess(boolean able) {//实名认证
                LogUtils.d("checkSuccess: " + able);
            }

            @Override
            public void checkError(String msg) {//实名认证
                LogUtils.d("checkError: " + msg);
            }

            @Override
            public void exit() {
                // Asks the game, through the anti-addiction handler, to exit.
                Anti_CallUnity("Anti_Exit");
                System.out.println("Anti_Exit");
            }

            @Override
            public void loginOut() {
                LogUtils.d("loginOut ");
            }

            @Override
            public void notAgeGroup() {

            }

            @Override
            public void loginError(String msg, int code) {
                LogUtils.d("loginError: " + msg + " ,errorCode: " + code);
                // Sends the numeric code, not the message, to the same ShowAntiLoginMsg method
                // that loginSuccess uses for a bad status.
                CallUnity("ShowAntiLoginMsg", String.valueOf(code));
            }

            @Override
            public void loginStatus(int status) {
                // Stored for the next loginSuccess callback to check.
                loginStatus = status;
                Log.i(TAG, "AntiLoginStatusCode:" + status);

            }

            @Override
            public void privacyDialogAgree() {
                LogUtils.d("privacyDialogAgree ");
                //隐私弹框同意
                if (RequestHelper.getInstane().cacheUtils!=null){
                    // Saving the flag lets the next onCreate skip the privacy dialog and start
                    // directly.
                    RequestHelper.getInstane().cacheUtils.putBoolean("isAgree",true);
                }
                CreateUnityPlayer();
            }

            @Override
            public void privacyDialogDisagree() {
                LogUtils.d("privacyDialogDisagree ");
                // Declining the privacy dialog finishes the activity and ends the process.
                finish();
                System.exit(0);
            }

            @Override
            public void privacyDialogClose() {
                LogUtils.d("privacyDialogClose ");
            }

            @Override
            public void privacyDialogShoweRsult(boolean result) {
                LogUtils.d("privacyDialogShoweRsult ");
            }

            @Override
            public void privacyDialogShowError(String error_msg, int error_code) {
                LogUtils.d("privacyDialogShowError ");
            }
        });

        //是否开启实名认证页自动弹出
        YFAntiaddiction.setRealNameDialogAutoShow(false);
    }

    public void CallUnity(String methodName, String msg) {
        // LogInfo prints only when OpenLog is true; the message is sent to Unity either way.
        LogInfo(TAG, methodName + "---" + msg);
        // Calls methodName on the Unity GameObject "SDKHelper" with msg as its single string
        // argument.
        UnityPlayer.UnitySendMessage("SDKHelper", methodName, msg);
    }

    public boolean Anti_IsReg() {
        LogInfo(TAG, "Anti_IsReg:");
        return YFAntiaddiction.isRegistered();
    }

    public boolean Anti_IsTourist() {
        LogInfo(TAG, "Anti_IsTourist:");
        // "1" marks a tourist, set by Anti_Tourist; Anti_Login sets "0".
        String IsTourist = YFStorageAgent.getStringValue("t0");
        return IsTourist.equals("1");
    }

    public void Anti_Login(String name, String idCard) {
        LogInfo(TAG, name + "--" + idCard);
        // Registers the real-name details and clears the tourist mark, so the next
        // CreateUnityPlayer follows the registered-user path.
        YFAntiaddiction.register(name, idCard);
        YFStorageAgent.set("t0","0");
    }

    public void Anti_Logout() {
        // Logs out of anti-addiction, then creates a new device user whose result is ignored.
        YFAntiaddiction.loginOut();
        YFAuthAgent.createUserid(generateDeviceId(), "us", new AuthUserCallBack() {
            @Override
            public void onSuccess(YFAutoUser user) {

            }

            @Override
            public void onFailed(int errorno, String msg) {

            }
        });
    }


    public int Anti_NextLoginWaitTime() {
        LogInfo(TAG, "Anti_NextLoginWaitTime");
        // Always returns 10; YFAntiaddiction is not consulted.
        int nextLoginTime = 10;

        return nextLoginTime;
    }

    public boolean Anti_QueryCanPay(String price) {
        LogInfo(TAG, "Anti_QueryCanPay:" + price);
        // price must parse as an int, or Integer.parseInt throws.
        return YFAntiaddiction.canPay(Integer.parseInt(price));
    }

    public int Anti_QueryLeftTime() {
        LogInfo(TAG, "Anti_QueryLeftTime");
        int leftTime = YFAntiaddiction.leftTime();
        // AntiType changes only in Anti_UserType, so until that is called it keeps its initial
        // "0". For type "0", this query and the three below return 99999999 in place of the SDK's
        // value.
        if (AntiType.equals("0"))
            leftTime = 99999999;
        LogInfo(TAG, "Anti_QueryLeftTime:"  + leftTime);

        return leftTime;
    }

    public int Anti_QueryMaxTime() {
        LogInfo(TAG, "Anti_QueryMaxTime");
        int maxTime = YFAntiaddiction.maxTime();
        if (AntiType.equals("0"))
            maxTime = 99999999;
        LogInfo(TAG, "Anti_QueryMaxTime:"  + maxTime);

        return maxTime;
    }

    public int Anti_QueryMaximumAmountOfSinglePayment() {
        LogInfo(TAG, "Anti_QueryMaximumAmountOfSinglePayment");
        int signleAmount = YFAntiaddiction.signleAmount();
        if (AntiType.equals("0"))
            signleAmount = 99999999;
        return signleAmount;
    }

    public int Anti_QueryRemainingQuota() {
        LogInfo(TAG, "Anti_QueryRemainingQuota");
        int leftAmount = YFAntiaddiction.leftAmount();
        if (AntiType.equals("0"))
            leftAmount = 99999999;
        return leftAmount;
    }

    public void Anti_Regist(String name, String idCard) {
        LogInfo(TAG, name + "--" + idCard);
        // Unlike Anti_Login, this leaves the "t0" tourist mark untouched.
        YFAntiaddiction.register(name, idCard);
    }

    public void Anti_Tourist() {
        // Sets "t0" to "1", so CreateUnityPlayer logs in as a tourist again on the next start.
        YFAntiaddiction.login(null);
        YFStorageAgent.set("t0","1");
    }

    public void Anti_UploadQuota(String price) {
        LogInfo(TAG, "Anti_UploadQuota:"+price);
        // Reports the paid amount; price must parse as an int.
        YFAntiaddiction.pay(Integer.parseInt(price));
    }

    public String Anti_UserType() {
        LogInfo(TAG, "Anti_IsReg:");
        // Stores the type as text so that the quota and time queries can compare it with "0".
        AntiType = String.valueOf(YFAntiaddiction.getUserType());
        return AntiType;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE key events go straight to the Unity player. All others take the normal
        // dispatch path, which reaches onKeyDown and onKeyUp, and those inject into Unity as well.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

//---------------
private static void LogInfo(String tag, String info)//打印消息, 过长时按4000字符分段
    {
        // Messages longer than 4000 characters are split. For example, 9000 characters are logged
        // as chunks of 4000, 4000 and 1000 under tags TAG+"0", TAG+"4000" and TAG+"8000".
        if (OpenLog) {
            if (info.length() > 4000) {
                for (int start = 0; start < info.length(); start += 4000) {
                    int max = start + 4000;
                    if (max < info.length()) {
                        Log.i(tag + start, info.substring(start, max));
                    } else {
                        Log.i(tag + start, info.substring(start, info.length()));
                    }
                }
            } else {
                Log.i(tag, info);
            }
        }
    }

    //把存档内容整理为日志文本, 跳过修改时间字段
    private String toLog(GameStorage gameStorage) {
        // Keys that are empty or end in "_modtime" are skipped.
        StringBuffer buffer = new StringBuffer();
        // A null storage or a null archive map gives "". Each kept entry adds two lines, "[K] ->
        // key" and "[V] -> value".
        if (gameStorage != null) {
            Map<String, String> allArchives = gameStorage.getAllArchives();
            if (allArchives != null) {
                for (Map.Entry<String, String> entry : allArchives.entrySet()) {
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(key) && !key.endsWith(GameStorage.MODTIME_SUFFIX)) {
                        String value = entry.getValue();
                        buffer.append("[K] -> " + key + "\n");
                        buffer.append("[V] -> " + value + "\n");
                    }
                }
            }
        }
        return buffer.toString();
    }

    //兑换码
    public void UseRedeemCode(String cdKey) {
        // Queries the code first, then activates the cdkey returned by that query for the current
        // user. The content from the query is what Unity receives on success, as
        // "PL_UseRedeemCode:<content>".
        YFGameCode.query(cdKey, new GCQueryListener() {
            @Override
            public void onCompleted(GameCode gameCode) {

                String code = gameCode.getCdkey();
                String content = gameCode.getContent();

                Log.i("Unity", "UseRedeemCode code:" + code + " content:" + content);
                YFGameCode.activate(YFAuthAgent.getUserid(), code, new GCActivateListener() {
                    @Override
                    public void onCompleted(String resp) {
                        Log.i("Unity", "兑换成功 code:" + resp);
                        CallUnity("SDKCallback","PL_UseRedeemCode:"+ content);

                    }

                    @Override
                    public void onError(String cdkey, int error, String msg) {
                        Log.i("Unity", "兑换失败 code：" + cdkey + "; error: " + error + "; errorMsg: " + msg);
                        // Query and activation failures share one format, for example
                        // "PL_UseRedeemCodeFail:3,<msg>", so Unity cannot tell which step failed.
                        CallUnity("SDKCallback","PL_UseRedeemCodeFail:"+ error+","+msg);

                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i("Unity", "YFGameCode.queryFail： code: " + code + "; errorMsg: " + msg);
                CallUnity("SDKCallback","PL_UseRedeemCodeFail:"+ code+","+msg);

            }
        });
    }

    /**
     * Appends the newest 1.0 save to the current 2.0 save list. The lookups are nested because the
     * merge needs both the old storage and the current storage; any failure along the chain stops
     * it silently.
     */
    public void AppendSave(YFAutoUser user) {
        int sAccountIdx = user.getSaccount().indexOf('#');
        String sAccount = "";
        if ((sAccountIdx >= 0)&&(sAccountIdx < user.getSaccount().length() - 1) ) {
            sAccount = user.getSaccount().substring(sAccountIdx+1);
        }

        YFStorageAgent.getUidBySid(user.getStype(), sAccount, new GetUidBySidCallBack() {
            @Override
            public void onSucess(String oldUserId) {

                YFStorageAgent.queryOldCloudStorage(oldUserId, null, new QueryCallBack() {
                    @Override
                    public void onQueryFinished(GameStorage oldStorage) {

                        YFStorageAgent.queryCloudStorage(YFAuthAgent.getUserid(), YFAuthAgent.getArchive_id(), null, new QueryCallBack() {
                            @Override
                            public void onQueryFinished(GameStorage gameStorage) {
                                Gson gson = new Gson();

                                AllCloudSave oldCloudSave = gson.fromJson(oldStorage.getStringValue("a5"), AllCloudSave.class);
                                // Takes the last entry of the old list, at index size-1, so the
                                // old "a5" JSON must decode to a list holding at least one entry.
                                CloudSave oldCloud = oldCloudSave.allCloudSaveFile.get(oldCloudSave.allCloudSaveFile.size()-1);

                                AllCloudSave newCloudSave = gson.fromJson(gameStorage.getStringValue("a5"), AllCloudSave.class);
                                newCloudSave.AddSave(oldCloud);
                                String newSave = gson.toJson(newCloudSave,AllCloudSave.class);

                                // The merged list goes back under "a5" and the migration key is
                                // set to "1", so CloudLogin treats this account as migrated from
                                // then on.
                                YFStorageAgent.set("a5",newSave);
                                YFStorageAgent.set(cloudMoveKey, "1");
                                CallUnity("SDKCallback","PL_MoveCloudSave:");

                            }

                            @Override
                            public void onQueryFailed(int errorno, String msg) {

                            }
                        });



                    }

                    @Override
                    public void onQueryFailed(int errorno, String msg) {

                    }
                });
            }

            @Override
            public void onFailed(int errorno, String msg) {

            }
        });
    }


    public void LoadCloud() {
        // Needs a logged-in user id; without one nothing is fetched and Unity gets no message.
        if (YFAuthAgent.getUserid() == null || YFAuthAgent.getUserid().isEmpty()) {
            return;
        }
        YFStorageAgent.queryCloudStorage(YFAuthAgent.getUserid(), YFAuthAgent.getArchive_id(), null, new QueryCallBack() {
            @Override
            public void onQueryFinished(GameStorage gameStorage) {

                // resetStorageState2Chanded is called on the fetched storage before setStorage
                // installs it as the local storage.
                gameStorage.resetStorageState2Chanded();
                YFStorageAgent.setStorage(gameStorage,new SaveCallBack(){
                    @Override
                    public void onSavedSuccess() {
                        YFStorageAgent.set(cloudMoveKey, "1");
                    }

                    @Override
                    public void onSavedFailed(int errorno, String msg) {

                    }
                });
                // Called right after setStorage is issued, without waiting for its callback, so
                // the migration key may be set to "1" after the sync has begun.
                SyncCloudSave();

            }

            @Override
            public void onQueryFailed(int errorno, String msg) {

            }
        });

    }

    public void ResetCloudKey() {
        // Setting "0" and saving it means that the next CloudLogin, on finding a 2.0 archive, goes
        // on to MoveCheatPlayerSave instead of a plain sync.
        YFStorageAgent.set(cloudMoveKey, "0");
        YFStorageAgent.save(YFAuthAgent.getUserid(), YFAuthAgent.getArchive_id(), new SaveCallBack() {
            @Override
            public void onSavedSuccess() {
                Log.i(TAG, "savedSuccess");
            }

            @Override
            public void onSavedFailed(int errorno, String msg) {
                Log.i(TAG, "onFailed:" + msg);
            }
        });
    }

    //提供接口由 Unity 決定要删除1.0 账号还是使用 1.0 账号
    public void RollBackCloudAndDeleteUser() {
        // Chooses the migration by whether a 2.0 archive exists for the social account. A non-zero
        // version merges the newest 1.0 save into it through AppendSave; version 0 copies the
        // whole 1.0 storage through ReinstallSave.
        YFAutoUser user = YFAuthAgent.getYfCurrentUser();
        if (user == null) {
            Log.i("Unity", "user is null");
            return;
        }

        YFStorageAgent.checkArcExitsBySaccount(user.getSaccount(), new QueryVerCallBack() {
            @Override
            public void onQueryVerFinished(long version) {
                if (version != 0) {
                    Log.i("Unity", "有2.0存档 使用AppendSave");

                    AppendSave(YFAuthAgent.getYfCurrentUser());
                } else {
                    Log.i("Unity", "无2.0存档 使用ReinstallSave");

                    ReinstallSave(YFAuthAgent.getYfCurrentUser());
                }

            }

            @Override
            public void onQueryVerFailed(int errorno, String msg) {

            }
        });
    }

    //重新安裝遊戲後沿用 1.0 存檔
    public void ReinstallSave(YFAutoUser user) {

        // Same account parsing as in DeleteUser; the old user id found from it selects the 1.0
        // storage that is copied wholesale into the current storage.
        int sAccountIdx = user.getSaccount().indexOf('#');
        String sAccount = "";
        if ((sAccountIdx >= 0)&&(sAccountIdx < user.getSaccount().length() - 1) ) {
            sAccount = user.getSaccount().substring(sAccountIdx+1);
        }

        YFStorageAgent.getUidBySid(user.getStype(), sAccount, new GetUidBySidCallBack() {
            @Override
            public void onSucess(String oldUserId) {

                YFStorageAgent.queryOldCloudStorage(oldUserId, null, new QueryCallBack() {
                    @Override
                    public void onQueryFinished(GameStorage gameStorage) {
                        Log.i("Unity", "迁移存档0:" + gameStorage.getAllArchives().size());
                        gameStorage.resetStorageState2Chanded();
                        YFStorageAgent.setStorage(gameStorage,new SaveCallBack(){
                            @Override
                            public void onSavedSuccess() {
                                YFStorageAgent.set(cloudMoveKey, "1");
                                // Unity is told to refresh only after the copied storage is saved,
                                // with the key marked as migrated.
                                CallUnity("SDKCallback","PL_MoveCloudSave:");

                            }

                            @Override
                            public void onSavedFailed(int errorno, String msg) {
                            }
                        });
                    }

                    @Override
                    public void onQueryFailed(int errorno, String msg) {

                    }
                });

            }

            @Override
            public void onFailed(int errorno, String msg) {

            }
        });
    }

    /**
     * Keeps the local data and only runs the normal sync.
     */
    public void ChooseLocalSave() {
        SyncCloudSave();
    }

    /**
     * Decides how to start cloud saves. With no user it fails at once. With a 2.0 archive whose
     * migration key is "1" it syncs normally. With a 2.0 archive lacking that mark, or with no 2.0
     * archive, it checks for old saves. Any query failure falls back to SyncCloudSave.
     */
    public void CloudLogin(String s) {

        Log.i(TAG, "CloudLogin:");

        YFAutoUser user = YFAuthAgent.getYfCurrentUser();


        if (user != null) {
            YFStorageAgent.checkArcExitsBySaccount(user.getSaccount(), new QueryVerCallBack() {
                @Override
                public void onQueryVerFinished(long version) {
                    if (version != 0) {
                        YFStorageAgent.queryCloudStorage(YFAuthAgent.getUserid(), YFAuthAgent.getArchive_id(), null, new QueryCallBack() {
                            @Override
                            public void onQueryFinished(GameStorage gameStorage) {

                                Log.i("Unity", "gameStorage.getStringValue:" + gameStorage.getStringValue(cloudMoveKey));

                                if (gameStorage.getStringValue(cloudMoveKey).equals("1")) {
                                    Log.i("Unity", "正常启动");

                                    SyncCloudSave();
                                } else {
                                    Log.i("Unity", "未迁移存档");

                                    MoveCheatPlayerSave(user);
                                }
                            }

                            @Override
                            public void onQueryFailed(int errorno, String msg) {
                                SyncCloudSave();
                            }
                        });
                    } else {
                        Log.i("Unity", "未迁移存档");

                        MoveCheatPlayerSave(user);
                    }


                }

                @Override
                public void onQueryVerFailed(int errorno, String msg) {
                    SyncCloudSave();
                }
            });


        } else {
            Log.i(TAG, "onFailed");
            CallUnity("SDKCallback", "PL_CloudInit:Fail");
        }
    }

    //重新绑定或重装游戏后未进行存档迁移的玩家
    public void MoveCheatPlayerSave(YFAutoUser user) {
        // Same account parsing as in DeleteUser, used to look up a 1.0 archive.
        int sAccountIdx = user.getSaccount().indexOf('#');
        String sAccount = "";
        if ((sAccountIdx >= 0)&&(sAccountIdx < user.getSaccount().length() - 1) ) {
            sAccount = user.getSaccount().substring(sAccountIdx+1);
        }
        YFStorageAgent.checkOldArcExitsBySaccount(user.getStype(), sAccount, new QueryVerCallBack() {
            @Override
            public void onQueryVerFinished(long version) {
                if (version != 0) {
                    Log.i("Unity", "有1.0存档");

                    // With a 1.0 archive present, the next step is left to the game's
                    // "ShowCloudPopup" handler.
                    CallUnity("ShowCloudPopup", "");
                } else {
                    YFStorageAgent.checkArcExitsBySaccount(user.getSaccount(), new QueryVerCallBack() {
                        @Override
                        public void onQueryVerFinished(long version) {
                            if (version != 0) {
                            Log.i("Unity", "无1.0存档,有2.0存档");

                                // No 1.0 archive but a 2.0 archive: the remote storage is loaded,
                                // and LoadCloud then syncs. With neither, or on a failed check,
                                // only the sync runs.
                                LoadCloud();

                            } else {
                                Log.i("Unity", "无1.0存档,无2.0存档");

                                SyncCloudSave();
                            }
                        }

                        @Override
                        public void onQueryVerFailed(int errorno, String msg) {
                            SyncCloudSave();
                        }
                    });
                }


            }

            @Override
            public void onQueryVerFailed(int errorno, String msg) {
                SyncCloudSave();
            }
        });
    }

    public void SyncCloudSave() {
        // Compares local and remote storage for the current user. The result is applied on the UI
        // thread: code 1 keeps the cached copy, code 2 takes the remote copy, and any other code
        // leaves storage unchanged.
        YFStorageAgent.syncCompareStorage(YFAuthAgent.getUserid(), YFAuthAgent.getArchive_id(), new SyncCallBack() {
            @Override
            public void onSyncSuccess(int code, GameStorage cachedArchives, GameStorage remoteArchives) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1) {
                            YFStorageAgent.setStorage(cachedArchives,null);
                        } else if (code == 2) {
                            YFStorageAgent.setStorage(remoteArchives,null);
                        }
                        // Marked as migrated before CloudDownload2 decodes "a5"; Unity receives
                        // CloudDownload2's own "PL_CloudFetch" message first and
                        // "PL_CloudInit:success" after it.
                        YFStorageAgent.set(cloudMoveKey, "1");
                        CloudDownload2();
                        CallUnity("SDKCallback", "PL_CloudInit:success");

                    }
                });


            }

            @Override
            public void onSyncFailed(int errorno, String msg) {
                // The migration key is set to "1" even when the sync fails, so a later CloudLogin
                // that reads it as "1" goes straight to a plain sync.
                YFStorageAgent.set(cloudMoveKey, "1");
                CallUnity("SDKCallback", "PL_CloudInit:Fail");

            }
        });
    }

    public void CloudUpload(String key, String value) {
        Log.i(TAG, "CloudUpload:");
        // The key fills the first three constructor arguments and the value the fourth.
        CloudSave cloudSave = new CloudSave(key, key, key, value);
        // allCloudSave must already have been filled by a fetch, since this appends to it
        // directly.
        allCloudSave.AddSave(cloudSave);
        try {
            Gson gson = new Gson();
            YFStorageAgent.set("a5", gson.toJson(allCloudSave, AllCloudSave.class));
            Log.i(TAG, "UploadComplete ");
            // "PL_CloudUpload:1" only means the JSON was written under "a5"; the remote save below
            // runs afterwards, and its result is only logged.
            CallUnity("SDKCallback", "PL_CloudUpload:1");
        } catch (Exception ex) {
            Log.i(TAG, "UploadFailed "+ex.toString());
            CallUnity("SDKCallback", "PL_CloudUpload:0");
        }

        YFAutoUser user = YFAuthAgent.getYfCurrentUser();
        if (user != null) {
            YFStorageAgent.save(user.getUserid(), user.getArchive_id(), new SaveCallBack() {
                @Override
                public void onSavedSuccess() {
                    Log.i(TAG, "savedSuccess");
                }

                @Override
                public void onSavedFailed(int errorno, String msg) {
                    Log.i(TAG, "onFailed:" + msg);
                }
            });
        }
    }

    public void CloudDownload() {
    }

    public void CloudDownload2() {
        try {
            Gson gson = new Gson();
            // Gson returns null for a null or empty JSON string, and that case is handled below as
            // "no saves". A parse error sends "PL_CloudFetch:Fail" and leaves allCloudSave as it
            // was.
            String str = YFStorageAgent.getStringValue("a5");

            allCloudSave = gson.fromJson(str, AllCloudSave.class);
        } catch (Exception ex) {
            CallUnity("SDKCallback", "PL_CloudFetch:Fail");
            return;
        }

        if (allCloudSave == null) {
            allCloudSave = new AllCloudSave();
            LastDownloadCloudIsEmpty = true;
            CallUnity("SDKCallback", "PL_CloudFetch:2");
            return;
        }
        LastDownloadCloudIsEmpty = false;
        // Sends only the data of the newest entry, the last one in the list.
        String previousSave = "PL_CloudFetch:" + allCloudSave.allCloudSaveFile.get(allCloudSave.allCloudSaveFile.size() - 1).data;
        CallUnity("SDKCallback", previousSave);
    }

    //<editor-fold desc="拉取所有云存档">
    //拉取所有云存档
    public void ReDownloadAllCloud() {
        Log.i(TAG, "RefreshAllCloudDownload:");

        try {
            Gson gson = new Gson();
            String str = YFStorageAgent.getStringValue("a5");

            // A parse error is only logged, and the code below then works with whatever
            // allCloudSave held before.
            allCloudSave = gson.fromJson(str, AllCloudSave.class);

        } catch (Exception ex) {
            Log.i(TAG, "FireBaseDownloadFail:");
        }

        if (allCloudSave == null) {
            allCloudSave = new AllCloudSave();
            CallUnity("SDKCallback", "PL_CloudFetch:2");

        } else {
            // Sends at most SaveMax of the newest entries, oldest first, one message each. For
            // example, 7 entries with SaveMax 5 start at index 2 and send indices 2 to 6.
            int allCount = allCloudSave.allCloudSaveFile.size();
            int startIndex = 0;
            if (allCount > allCloudSave.SaveMax)
                startIndex = allCount - allCloudSave.SaveMax;
            for (int i = startIndex; i < allCount; i++)
                CallUnity("SDKCallback", "PL_CloudFetchAll:" + allCloudSave.allCloudSaveFile.get(i).data);
            LastDownloadCloudIsEmpty = false;

        }
    }

    public void AllCloudDownload() {

        Log.i(TAG, "AllCloudDownload:");

        try {
            Gson gson = new Gson();
            String str = YFStorageAgent.getStringValue("a5");

            // An empty string clears the current list in place without parsing; this relies on
            // allCloudSave being non-null already.
            if (str.length() <= 0)
                allCloudSave.allCloudSaveFile.clear();
            else
                allCloudSave = gson.fromJson(str, AllCloudSave.class);


        } catch (Exception ex) {
            Log.i(TAG, "FireBaseDownloadFail:");
        }

        // An empty list counts as no saves here too, and Unity gets "PL_CloudFetch:2".
        if (allCloudSave == null || allCloudSave.allCloudSaveFile.size() == 0) {
            allCloudSave = new AllCloudSave();
            CallUnity("SDKCallback", "PL_CloudFetch:2");
        } else {
            int allCount = allCloudSave.allCloudSaveFile.size();
            int startIndex = 0;
            if (allCount > allCloudSave.SaveMax)
                startIndex = allCount - allCloudSave.SaveMax;
            for (int i = startIndex; i < allCount; i++)
                CallUnity("SDKCallback", "PL_CloudFetchAll:" + allCloudSave.allCloudSaveFile.get(i).data);
            LastDownloadCloudIsEmpty = false;
        }

    }
    //</editor-fold>

    //--------------------------------Adjust-------------------------------------------------------------------------------

    public void SetAdjust(String userId, String userName) {
    }

    public void SetTrackingEvent(String eventName) {
    }


    /**
     * Tracking 充值成功事件
     *
     * @param orderId  订单号
     * @param payment  渠道
     * @param currency 货币类型
     * @param amount   金额
     */
    public void SetTrackingPayEvent(String orderId, String payment, String currency, float amount) {
    }

    /**
     * Tracking 登录成功事件
     *
     * @param userId 用户id
     */
    public void SetTrackingLoginEvent(String userId) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Anti-addiction, the Unity player and the platform are each told of the resume after the
        // framework call; onPause below mirrors this.
        YFAntiaddiction.onResume();

        mUnityPlayer.resume();
        ZeusPlatform.Lifecycle.onResume();
        Log.i(TAG, "onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        YFAntiaddiction.onPause();
        mUnityPlayer.pause();
        ZeusPlatform.Lifecycle.onPause();
        Log.i(TAG, "onPause");

    }

    //---------------------------------------------------------------
    @Override
    protected void onDestroy() {
        // The Unity player quits before the framework destroy; the platform and anti-addiction are
        // shut down afterwards.
        mUnityPlayer.quit();
        super.onDestroy();
        ZeusPlatform.Lifecycle.onDestroy();
        YFAntiaddiction.exitApp();
    }

    // 其他生命周期接口调用
    @Override
    public void onStart() {
        super.onStart();
        ZeusPlatform.Lifecycle.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ZeusPlatform.Lifecycle.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
        ZeusPlatform.Lifecycle.onStop();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes a later getIntent return this new intent instead of the one that started
        // the activity.
        setIntent(intent);
        super.onNewIntent(intent);
        ZeusPlatform.Lifecycle.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The auth agent sees the result first, then the framework and the platform; doSocialLogin
        // is started with this activity.
        YFAuthAgent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the platform handles permissions, missing privacy consent shows the privacy dialog
        // again, as in onCreate.
        boolean isAgree = false;
        if (RequestHelper.getInstane().cacheUtils!=null){
            isAgree = RequestHelper.getInstane().cacheUtils.getBoolean("isAgree");
        }
        if (!isAgree){
            YFAntiaddiction.showPrivacy(this);
            return;
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL reaches the Unity player; other trim levels just go to
        // the framework.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key, touch and generic motion events all go to the Unity player, and its return value is
        // what these handlers report.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    private void Anti_CallUnity(String content) {
        LogInfo(TAG, "Anti_CallUnity:" + content);
        // Calls Anti_ReceiveMessages on the Unity GameObject "AntiAddictionMgr" with values such
        // as "QQ_Login", "WECHAT_Login", "Logout", "Anti_LoginSuccess" or "Anti_Exit".
        UnityPlayer.UnitySendMessage("AntiAddictionMgr", "Anti_ReceiveMessages" , content);

    }

    public void InitTrackingIOSdk() {
    }

    public void LoginWithSocial() {
        // With no stored user nothing happens. Otherwise the stored user id and the
        // "<stype>#<account>" string log in again; failure sends the numeric error code to
        // LoginFailed.
        YFAutoUser currentUser = YFAuthAgent.getYfCurrentUser();
        if (currentUser != null) {
            YFAuthAgent.loginWithSocial(currentUser.getUserid(), currentUser.getSaccount(), new LoginCallBack() {
                @Override
                public void onSuccess() {
                    LoginSuccess(currentUser);
                }

                @Override
                public void onFailed(int errorno, String msg) {
                    Log.i(TAG, "QQLoginFail code:" + errorno + "msg:" + msg);
                    LoginFailed(String.valueOf(errorno));
                }
            });
        }
    }

    public void LoginSuccess(YFAutoUser user) {
        // Only QQ and WECHAT users produce a message. A user of any other stype, such as a
        // device-only user, gets none. The comparison is by reference with ==.
        if (user.getStype() == SType.QQ) {
            Anti_CallUnity("QQ_Login");
        } else if (user.getStype() == SType.WECHAT) {
            Anti_CallUnity("WECHAT_Login");//调用防沉迷接口
        }
    }

}
