/*
 * Stand-in for the mediation ad SDK (not part of this project): the reward for a watched video.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
