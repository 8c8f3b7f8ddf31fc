/*
 * Keeps one settings object for the process; consoleGame starts false, and every caller of
 * getSettings shares the value.
 */
package cn.m4399.recharge;

public class RechargeSettings {
    private static final RechargeSettings settings = new RechargeSettings();
    private boolean consoleGame;

    public static RechargeSettings getSettings() {
        return settings;
    }

    public boolean isConsoleGame() {
        return consoleGame;
    }

    public void setConsoleGame(boolean consoleGame) {
        this.consoleGame = consoleGame;
    }
}
