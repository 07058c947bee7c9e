// Stand-in for the Transsion game ad SDK's reward (an ad service, not to be had).
package com.transsion.gamead;

public class GameRewardItem {
}
