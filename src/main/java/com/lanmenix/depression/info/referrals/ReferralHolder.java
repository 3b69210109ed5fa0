/*
 * One list row: a category header or a referral, plus expansion state.
 */
package com.lanmenix.depression.info.referrals;

public class ReferralHolder {
    public String headerText;
    public Referral referral;

    public boolean isExpanded;
    boolean isHeader;
}
