// Stand-in for the Transsion game ad SDK's reward show callback (an ad service, not to be had).
package com.transsion.gamead;

public interface GameAdRewardShowListener extends GameAdShowListener {
    void onUserEarnedReward(GameRewardItem item);
}
