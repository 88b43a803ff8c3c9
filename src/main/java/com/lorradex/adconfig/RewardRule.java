/*
 * Value holder for one reward rule: hold seconds, ratio, show limit and max count, all set in the
 * constructor and exposed by getters.
 */
package com.lorradex.adconfig;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(value = {0, 1, 376, 657})
public class RewardRule {
    // priority is not a constructor argument. It stays 0 until setPriority runs and has no getter
    // here.
    public int priority;
    public int holdSeconds;
    public double ratio;
    public int showLimit;
    public int maxCount;

    public RewardRule(int holdSeconds, double ratio, int showLimit, int maxCount) {
        this.holdSeconds = holdSeconds;
        this.ratio = ratio;
        this.showLimit = showLimit;
        this.maxCount = maxCount;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getHoldSeconds() {
        return holdSeconds;
    }

    public double getRatio() {
        return ratio;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
