/*
 * Plugin entry that starts the ad SDK, creates the ad object for each supported format and fetches
 * the cloud setting adStyle, which InterstitialAd reads before loading a Google ad. init reports
 * the SDK start-up result to adInitListener. onCreate triggers the cloud request, and onDestroy
 * releases AdHelper's reward and interstitial ads.
 */
package com.ey.sdk.ad.transsion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.plugins.ad.IBAd;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.ey.sdk.base.plugins.ad.cons.AdInstType;
import com.ey.sdk.base.pub.EasyPlatform;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdInitializer;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TranssionAd extends IBAd {
    /**
     * 广告样式，格式为"开关;概率"
     * 开关为1时，按概率(百分比)加载google插屏广告
     */
    public static String adStyle;

    @Override
    public IBBaseAd getBaseAd(AdInstType adInstType) {
        // Returns null for any type other than Reward, Banner and IntersVideo.
        switch (adInstType) {
            case Reward:
                return new RewardAd();
            case Banner:
                return new BannerAd();
            case IntersVideo:
                return new InterstitialAd();
            default:
                break;
        }
        return null;
    }

    @Override
    public void init(Context context, JSONObject jsonObject) {
        // context must be an Application; any other Context type throws ClassCastException at this
        // cast.
        AdInitializer.init(new AdInitializer.Builder((Application)context));
        AdInitializer.setInitListener((code, message) -> {
            // Code 200 reports true after a 3*1000 = 3000 ms delay, run on a Timer thread; any
            // other code reports false at once.
            if (code == 200) {
                Log.d("Transsion init successful");
                new Timer().schedule(new TimerTask() {
                    public void run() {
                        adInitListener.onInitResult(true);
                    }
                }, 3*1000);
            } else {
                Log.d("Transsion init failed：" + message);
                adInitListener.onInitResult(false);
            }
        });
    }

    @Override
    public void onCreate(Activity activity) {
        //请求google广告设置
        requestStyleConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdHelper.destroyReward();
        AdHelper.destroyInterstitial();
    }

    /**
     * 请求google广告设置
     */
    public static void requestStyleConfig(){
        EasyPlatform.getInstance().reqCloudConfig(object -> {
            // adStyle changes only when the config holds the key; otherwise it keeps its earlier
            // value, null until first set, and InterstitialAd then loads no Google ad.
            if(object != null && object.has("transsion_ad_style")){
                adStyle = object.optString("transsion_ad_style", "0;0");
            }
            Log.d("Transsion =============================== style:" +adStyle);
        });
    }
}
