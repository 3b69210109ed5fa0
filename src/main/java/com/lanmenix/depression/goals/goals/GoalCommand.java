package com.lanmenix.depression.goals.goals;

import com.lanmenix.depression.goals.Goal;

/**
 * A request from a goal row, with the goal it targets.
 */
public class GoalCommand {
    public enum Command {
        TICK, MOVE, DELETE
    }

    public final Goal goal;
    public final Command command;

    GoalCommand(final Goal goal, final Command command) {
        this.goal = goal;
        this.command = command;
    }
}
