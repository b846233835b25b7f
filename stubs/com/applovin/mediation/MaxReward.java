// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX SDK, not served here): the reward of a rewarded ad.
package com.applovin.mediation;

public class MaxReward {
}
