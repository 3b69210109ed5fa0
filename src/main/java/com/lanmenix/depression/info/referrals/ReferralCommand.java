/*
 * Click event a list row posts to the fragment, carrying the tapped holder, its bind-time position
 * and whether it views or toggles.
 */
package com.lanmenix.depression.info.referrals;

public class ReferralCommand {
    final ReferralHolder referralHolder;
    public final int position;
    public final Command command;

    ReferralCommand(ReferralHolder referralHolder, int position, Command command) {
        this.referralHolder = referralHolder;
        this.position = position;
        this.command = command;
    }

    public enum Command{
        VIEW, HEADER_CLICK
    }
}
