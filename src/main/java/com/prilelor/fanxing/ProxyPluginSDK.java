/*
 * Bridges a host game's calls to the channel SDK and reports outcomes back through the result
 * callback held by JyslSDK. onCreate or IninSDK first store the current Activity in mActivity,
 * which the channel calls take as an argument. initChannelSDK then registers the init, login,
 * logout, switch-account, pay and exit notifiers before calling Sdk.init. A channel login hands
 * uid and token to loginVerifyToken, and the server reply fills the static user fields of
 * PrileLorConfig. pay reads those fields before it requests an order and opens the channel
 * payment, while lifecycle methods forward to Sdk and many hooks have empty bodies.
 */
package com.prilelor.fanxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.obnetia.framework.DcInit;
import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.bean.DcRoleParam;
import com.obnetia.framework.funHttp.httputil.BaseJsonResponse;
import com.obnetia.framework.funHttp.httputil.DcHttp;
import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.obnetia.framework.httpcontroller.EventController;
import com.obnetia.framework.httpcontroller.PartnerController;
import com.obnetia.framework.plugin.DcPublicPlugin;
import com.obnetia.framework.util.DcDeviceUtil;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.DcToast;
import com.obnetia.framework.util.PlatformConfig;
import com.obnetia.framework.util.StringUtil;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.fanxing.plugin.ProxyPayPlugin;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPluginSDK {

	private static ProxyPluginSDK INSTANCE;
	private static final ReentrantLock lock = new ReentrantLock();
	private String TAG = "WHFanXing-9130";
	private Activity mActivity;
    private int initNum;
    /**
     * Handed to QuickSDK.setIsLandScape in initChannelSDK; it starts false and no method here
     * changes it.
     */
    boolean isLandscape = false;
    
	private ProxyPluginSDK() {}
	
	/**
	 * The lock makes concurrent first calls create a single instance. It is taken on every call,
	 * not only the first.
	 */
	public static ProxyPluginSDK getInstance() {
    	try {
			lock.lock();
    		if (INSTANCE == null) 
    			INSTANCE = new ProxyPluginSDK();
    	}finally {
    		lock.unlock();
    	}
    	return INSTANCE;
    }

	public void CheckUpdateFinish(){

	}

	public void CheckUpdateStart(){
		
	}

	public void ClickEnterGameButton(){

	}

	/**
	 * Must run before any channel call that takes mActivity. It reads the activity from JyslSDK
	 * and then starts DcInit.
	 */
	public void IninSDK(){
		mActivity = JyslSDK.getInstance().getActivity();
		
		DcInit.getInstance().beginInit();
		
	}

	public void applicationOnCreate(Context context){
		
	}

	public void arriveRole(){
		
	}
	
	public void attachBaseContext(Context context){
		
	}


	public void closeFloat(){
		
	}

	/**
	 * The second argument is the report type read by submitUserInfo: 1 here, 3 for entering the
	 * game and 2 for level-up.
	 */
	public void createRole(){
		submitUserInfo( PrileLorConfig.onCreateRoleInfo, 1 );
	}

	public void enterGame(){
		submitUserInfo( PrileLorConfig.onEnterRoleInfo, 3 );
	}

	/**
	 * Registers every notifier on the QuickSDK singleton before Sdk.init, so the init result and
	 * later login, pay and exit events reach these handlers. pay also calls this again while init
	 * has not succeeded.
	 */
	public void initChannelSDK(){
		QuickSDK.getInstance().setIsLandScape(isLandscape);
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				DcLogUtil.d(TAG, "初始化成功");

				// The flag set here gates pay. Result code 1 and the identifier payload go to the
				// host callback, but a JSONException while building the payload skips the callback
				// entirely.
				PrileLorConfig.getInstance().setIsInit(true);

				JSONObject object=new JSONObject();
				try {
					object.put("game_id", PrileLorConfig.JYSL_GAMEID);
					object.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
					object.put("channel_id",PrileLorConfig.JYSL_CHANNEL_ID);
					object.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));

					JyslSDK.getInstance().getResultCallback().onResult(1,object);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailed(String code, String msg) {
				DcLogUtil.d(TAG,"channel init fail: "+code);

				// Failure logs an event, clears the init flag and reports code 2 with the same
				// payload as success.
				EventController.sendEvent("channelSDK_init_reslut", "event", DcDeviceUtil.getGUIDDeviceId(),"fail");
				PrileLorConfig.getInstance().setIsInit(false);

				JSONObject object=new JSONObject();
				try {
					object.put("game_id", PrileLorConfig.JYSL_GAMEID);
					object.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
					object.put("channel_id",PrileLorConfig.JYSL_CHANNEL_ID);
					object.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));

					JyslSDK.getInstance().getResultCallback().onResult(2,object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		})
                .setLoginNotifier(new LoginNotifier() {

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A null UserInfo is dropped silently. The TreeMap keeps the two request
                        // keys in sorted order.
                        if (userInfo != null) {
                            SortedMap<String, String> map = new TreeMap<String, String>();
                            map.put("partner_uid", userInfo.getUID());
                            map.put("partner_token", userInfo.getToken());
                            loginVerifyToken(map);
                        }
                    }

					@Override
					public void onCancel() {

					}

					@Override
                    public void onFailed(String code, String error) {

                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    // Reports code 7 and clears the login flag. For Game_Type h5, which is also
                    // the default when the key is unset, it reopens the channel login at once.
                    @Override
                    public void onSuccess() {
                    	DcLogUtil.d(TAG,"账号注销");
                    	JyslSDK.getInstance().getResultCallback().onResult(7,null);

						String gameType = PlatformConfig.getInstance().getData("Game_Type","h5");
						PrileLorConfig.getInstance().setIsLogin(false);
						if ( gameType.equals("h5")){
							login();
						}
                    }
                    @Override
                    public void onFailed(String code, String error) {

                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(final UserInfo userInfo) {
                    	DcLogUtil.d("切换账号");

                    	// Uses the same code 7 as logout, so the host sees the old account leave
                    	// before the new one is verified.
                    	JyslSDK.getInstance().getResultCallback().onResult(7,null);
						PrileLorConfig.getInstance().setIsLogin(false);
                        // The 1.5 s delay spaces out the re-verify from the logout report just
                        // above it. The handler binds to the calling thread's looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SortedMap<String, String> map = new TreeMap<String, String>();
                                map.put("partner_uid", userInfo.getUID());
                                map.put("partner_token", userInfo.getToken());
                                loginVerifyToken(map);
                            }
                        }, 1500);
                    }
                    @Override
                    public void onFailed(String code, String error) {
                    }
					@Override
					public void onCancel() {

					}
                })
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String cpOrderID,String qkOrderID, String extrasParams) {
                        // Payment results reach the host as codes 9, 11 and 13 for success,
                        // failure and cancel, each with a short JSON message.
                        JyslSDK.getInstance().getResultCallback().onResult(9,StringUtil.toJSON("{msg:'支付成功'}"));
                    }
                    @Override
                    public void onFailed(String cpOrderID,String qkOrderID, String error) {
                        JyslSDK.getInstance().getResultCallback().onResult(11,StringUtil.toJSON("{msg:'支付失败'}"));
                    }
					@Override
					public void onCancel(String cpOrderID) {
						JyslSDK.getInstance().getResultCallback().onResult(13,StringUtil.toJSON("{msg:'支付取消'}"));
					}
                })
                .setExitNotifier(new ExitNotifier() {
                    // Exit confirmation finishes the activity and kills the process; onBackPressed
                    // reaches here through Sdk.exit.
                    @Override
                    public void onSuccess() {
                        //在此处理渠道sdk需要的结束应用的操作
                        mActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                    @Override
                    public void onFailed(String code, String error) {

                    }
                });

        // The credentials come from PlatformConfig, falling back to the literal defaults when the
        // keys are absent.
        String productcode = PlatformConfig.getInstance().getData("productcode", "YOUR_PRODUCT_CODE");
        String productkey = PlatformConfig.getInstance().getData("productkey", "YOUR_PRODUCT_KEY");
        Sdk.getInstance().init(mActivity, productcode, productkey);
	}

	public void initPushSDK(Context context){
		
	}

	/**
	 * Depends on mActivity, so it must follow onCreate or IninSDK. It is also re-entered from
	 * logout, failed verification and pay.
	 */
	public void login(){
		DcLogUtil.d(TAG,"开始登录");
		User.getInstance().login(mActivity);
	}

	public void logout(){
		DcLogUtil.d("开始退出");
		DcLogUtil.e(TAG, "logout start");

		User.getInstance().logout(mActivity);
	}

	public void onActivityResult(int requestCode, int  resultCode, Intent  data){
		Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
	}

	public boolean onBackPressed(){
        // When the channel shows its own exit dialog, exit is called directly; otherwise a local
        // dialog asks first, and cancel just closes it. Returning true in both cases tells the
        // host the back press was handled.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            new AlertDialog.Builder(mActivity).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(mActivity);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
        return true;
	}

	public void onConfigurationChanged(Configuration newConfig){
		
	}

	public void onCreate(Bundle savedInstanceState){
		mActivity = JyslSDK.getInstance().getActivity();
		Sdk.getInstance().onCreate(mActivity);
	}



	public void onDestroy(){
		Sdk.getInstance().onDestroy(mActivity);
	}

	public void onNewIntent(Intent intent){
		Sdk.getInstance().onNewIntent(intent);
	}

	public void onPause(){
		// Skips forwarding until onCreate or IninSDK has captured mActivity.
		if (mActivity != null) {
			Sdk.getInstance().onPause(mActivity);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){}

	public void onRestart(){
		Sdk.getInstance().onRestart(mActivity);
	}

	public void onResume(){
		if (mActivity != null) {
			Sdk.getInstance().onResume(mActivity);
		}
	}

	public void onSaveInstanceState(Bundle bundle){
		
	}

	public void onStart(){
		if (mActivity != null) {
		Sdk.getInstance().onStart(mActivity);
		}
	}

	public void onStop(){
		Sdk.getInstance().onStop(mActivity);
	}

	public void openIdCheck(){
		
	}

	/**
	 * Each call does at most one step. Without a finished init it reruns initChannelSDK, and
	 * without a stored uid or token it opens login; only after both does it ask ProxyPayPlugin for
	 * an order. The first two branches end without paying, so the host must call pay again.
	 */
	public void pay(final DcPayParam param){
        if (!PrileLorConfig.getInstance().isInit()) {
            initChannelSDK();
        }else{
    		if ( PrileLorConfig.sUid == null || TextUtils.isEmpty(PrileLorConfig.sToken) ){
    			login();
    		}else{

				ProxyPayPlugin.payOrderId(PrileLorConfig.sUid, param, new PartnerController.SuccessCallback() {
					@Override
					public void onFaile(String message) {

					}

					@Override
					public void onSuccess(JSONObject data) {

						// The server order id replaces the one on param, and startPay passes it on
						// as the channel cpOrderID.
						param.setOrderID(data.optString("orderId"));

						// payType defaults to 1 when absent. Values 2 and 3 end here with nothing
						// started, and every other value, 1 included, opens the channel payment.
						int payType = data.optInt("payType",1);

						DcLogUtil.d("payType = "+payType);
						switch (payType) {
							case 2: {

							}
							break;
							case 3:
								break;
							default: {
								startPay(param);
							}
						}


					}
				});



			}
		}
	}

	/**
	 * Maps the pay param onto the channel's role and order objects. VIP level, balance and party
	 * are fixed at "0", and the extras string is empty.
	 */
	private void startPay(DcPayParam param) {
		GameRoleInfo roleInfo=new GameRoleInfo();
		roleInfo.setServerID(param.getServerId());//角色所属服务器ID
		roleInfo.setServerName(param.getServerName());//角色所属服务器名称
		roleInfo.setGameRoleName(param.getRoleName());//角色名
		roleInfo.setGameRoleID(param.getRoleId());//当前登录的游戏角色ID
		roleInfo.setRoleCreateTime(param.getCreateTime()+"");//角色创建时间
		roleInfo.setGameUserLevel(param.getRoleLevel()+"");//用户游戏等级
		roleInfo.setVipLevel("0");//vip等级
		roleInfo.setGameBalance("0");//角色虚拟货币余额
		roleInfo.setPartyName("0");//角色所属工会、帮派、党派等名称

		OrderInfo orderInfo= new OrderInfo();
		orderInfo.setCpOrderID(param.getOrderID()); // 订单号
		orderInfo.setGoodsName("钻石"); // 商品名称
		// The coin count is the rounded price times ten: a price of 6.4 rounds to 6 and gives 60,
		// while 6.5 rounds to 7 and gives 70.
		orderInfo.setCount((Math.round(param.getPrice())) * 10);// 购买游戏币的数量
		orderInfo.setAmount(param.getPrice()); // 此次购买商品的总金额
		orderInfo.setGoodsID(param.getProductId()); // 商品的id或者代号
		orderInfo.setGoodsDesc(param.getProductDesc()); // 商品描述
		orderInfo.setPrice(param.getPrice()); // 此件商品的单价
		orderInfo.setExtrasParams(""); // 透传参数
		Payment.getInstance().pay(mActivity,orderInfo,roleInfo);
	}

	public void roleUpLevel(){
		submitUserInfo( PrileLorConfig.onLevelUpRoleInfo, 2 );
	}

	public void showFloat(){
		
	}

	public void showMarqueeView(JSONObject jsonObject){
		
	}

	public void showTips(boolean isDisplay){
		
	}

	private void initQkNotifiers(){

    }

	/**
	 * Posts the channel uid and token to the SDK_AUTHLOGIN endpoint. The server reply, not the
	 * channel login, decides whether the user counts as logged in here.
	 */
	private void loginVerifyToken(final SortedMap<String, String> params) {
		DcHttp.url(HttpContract.SDK_AUTHLOGIN)
				.param(params)
				.post(new BaseJsonResponse(){

					@Override
					public void onComplete() {

					}

					@Override
					public void onFail(JSONObject errorData) {
						// msg stays empty when the error body is null or has no msg key. For h5
						// games the channel login then reopens.
						String msg = "";
						if (errorData != null && errorData.has("msg")) {
							msg = errorData.optString("msg");
						}
						DcLogUtil.e("loginVerifyToken","onFaile msg: " + msg);
						String gameType = PlatformConfig.getInstance().getData("Game_Type","h5");
						if ( gameType.equals("h5")){
							login();
						}
					}

					@Override
					public void onMessage(String message) {
						DcToast.showMessage(JyslSDK.getInstance().getActivity(), message);
					}

					@Override
					public void onSuccess(JSONArray data) {

					}

					@Override
					public void onSuccess(final JSONObject data) {
						DcLogUtil.d("loginVerifyToken","onSuccess data: " + data );
						// The reply is applied on the UI thread of the activity held by JyslSDK.
						JyslSDK.getInstance().getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {

									// loginSuccessData runs before any field is set. getString
									// throws when user_id or token is missing, and the catch then
									// leaves the login flag unset, while fields already assigned
									// keep their new values.
									DcPublicPlugin.getInstance().loginSuccessData(data);


									// The same user_id fills uid, account and new uid. pay later
									// checks sUid and sToken, not the login flag.
									PrileLorConfig.sUid = data.getString("user_id");
									PrileLorConfig.sAccount = data.getString("user_id");
									PrileLorConfig.sNewUid = data.getString("user_id");
									PrileLorConfig.sToken = data.getString("token");
									PrileLorConfig.sUserName = data.optString("username");
									// 设置登录成功
									PrileLorConfig.getInstance().setIsLogin(true);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
					}
				});
	}

	/**
	 * reportType 1 means role creation, the only case that passes true to the channel. Values 2 and 3
	 * (level up, enter game) pass false. Any exception is swallowed, so a bad role param leaves
	 * the report unsent.
	 */
	private void submitUserInfo(DcRoleParam roleParam, int reportType) {
		try {
    		GameRoleInfo roleInfo = new GameRoleInfo();
        	roleInfo.setServerID(roleParam.getServerId());// 所选择的服务器ID
 			roleInfo.setServerName(roleParam.getServerName());// 所选择的服务器名称，显示给用户
 			roleInfo.setGameRoleName(roleParam.getRoleName());// 角色名
 			roleInfo.setGameRoleID(roleParam.getRoleId());// 角色ID
 			// Balance and VIP level are fixed values, not taken from roleParam.
 			roleInfo.setGameBalance("5000");// 游戏币余额
 			roleInfo.setVipLevel("0");// VIP等级
 			// The level is left unset unless IS_REPORT_LEVEL is 1.
 			if (PrileLorConfig.IS_REPORT_LEVEL == 1) {
 				roleInfo.setGameUserLevel(roleParam.getRoleLevel() + "");// 角色等级
			}
			roleInfo.setPartyName("");// 帮会或部落名称
			roleInfo.setRoleCreateTime(roleParam.getRoleCreateTime());// 创建角色时间
			roleInfo.setPartyId(""); //设置帮派id
			roleInfo.setGameRoleGender(""); //设置性别
			roleInfo.setGameRolePower("1"); //设置角色战力
			// Power falls back to "1" when roleParam gives null or an empty string.
			if (roleParam.getRolePower() != null && !roleParam.getRolePower().equals("")) {
				roleInfo.setGameRolePower(roleParam.getRolePower());
			}
			roleInfo.setPartyRoleId(""); //设置工会中的角色id
			roleInfo.setPartyRoleName(""); //设置工会中的角色名称
			roleInfo.setProfessionId(""); //设置职业id
			roleInfo.setProfession(""); //设置职业名称
			roleInfo.setFriendlist("无"); //设置当前好友关系列表
     		if (reportType == 1) {
				// 创建角色时通知SDK角色信息
        		User.getInstance().setGameRoleInfo(mActivity, roleInfo, true);
			}else {
        		User.getInstance().setGameRoleInfo(mActivity, roleInfo, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
