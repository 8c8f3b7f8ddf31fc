/*
 * A Unity activity that sets up an operate-center SDK when it is created and offers static entry
 * points to start a purchase. Pay stores the target object, callback name and product id in static
 * fields. The recharge listener reads them and sends either the callback or "OnPurchaseFaild" back
 * through UnityPlayer.UnitySendMessage.
 */
package net.ELVAZA.iuc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class Unity4399Entry extends UnityPlayerActivity {
	/**
	 * Static so that Pay can reach it; null until InitSDK runs, and null again after onDestroy.
	 */
	public static SingleOperateCenter mmOpeCenter = null;
	public static String gameKey = "YOUR_GAME_KEY";
    public static String mGameObject;
    public static String mCallBack;
    public static String mProductId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);	
		InitSDK(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();      
		mmOpeCenter.destroy();
		mmOpeCenter = null;
	}
	
	public static void InitSDK(Context context) {
		
		//the entry for SDK
		mmOpeCenter = SingleOperateCenter.getInstance();
		/*
		 * Use builder pattern to construct parameters.
		 */
		OperateCenterConfig.Builder builder = new OperateCenterConfig.Builder(context);
		//set debug:'true' for debugging and 'false' for release version
		builder.setDebugEnabled(false);
		//set orientation
		builder.setOrientation(1);
		builder.setSupportExcess(true);
		//the product's GameKey for SDK
		builder.setGameKey(gameKey);
                builder.setGameName("地城酷跑");
		// Called for its effect; the built result is not kept.
		builder.build();

		//SDK listener for recharge
		SingleOperateCenter.SingleRechargeListener singleRechargeListener =
                new SingleOperateCenter.SingleRechargeListener() {

            @Override
            public boolean notifyDeliverGoods(boolean payResult, RechargeOrder rechargeOrder) {
                if (payResult) {
                    // The product id is the message argument in both branches, so the Unity side
                    // can tell which purchase finished.
                    UnityPlayer.UnitySendMessage(mGameObject, mCallBack, mProductId);
                } else {
                	UnityPlayer.UnitySendMessage(mGameObject, "OnPurchaseFaild", mProductId);
                }
                // The pay result is returned unchanged as the listener's answer.
                return payResult;
            }

            @Override
            public void onRechargeFinished(boolean isSuccess, String extra) {
            }};

        // The cast requires an Activity; onCreate passes itself.
        mmOpeCenter.init((Activity) context, singleRechargeListener);
	}

	public static void Pay(Context context, String price, String productName, String gameObject, String callBack, String productId) {
		mmOpeCenter.recharge(context, price, productName);
		// All three fields are overwritten on every call, so the listener reports to the target of
		// the most recent Pay.
		mGameObject = gameObject;
		mCallBack = callBack;
		mProductId = productId;
	} 
}
