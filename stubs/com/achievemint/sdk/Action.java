// Stand-in for the AchieveMint SDK's Action (the AchieveMint SDK is not served by the registries
// reached here): the older version's AchievemintRewards uses it as a type only.
package com.achievemint.sdk;

public class Action {
}
