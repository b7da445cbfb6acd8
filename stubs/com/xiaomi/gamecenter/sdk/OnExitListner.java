/*
 * Stand-in for the game-center SDK (not part of this project): the answer to the exit question.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int exitCode);
}
