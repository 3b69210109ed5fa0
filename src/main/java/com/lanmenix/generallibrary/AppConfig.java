/*
 * Getter and setter pairs for the ads and rewards flags.
 */
package com.lanmenix.generallibrary;

public interface AppConfig {
	boolean isUseAds();
	void setUseAds(boolean useAds);
	boolean isUseRewards();
	void setUseRewards(boolean useRewards);

}
