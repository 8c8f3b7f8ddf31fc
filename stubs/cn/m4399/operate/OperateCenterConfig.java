/*
 * Each setter ignores its argument, and build returns a config holding none of them.
 */
package cn.m4399.operate;

import android.content.Context;

/** Stand-in for the game platform SDK's configuration. */
public class OperateCenterConfig {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            return this;
        }

        public Builder setGameKey(String gameKey) {
            return this;
        }

        public Builder setGameName(String gameName) {
            return this;
        }

        public OperateCenterConfig build() {
            return new OperateCenterConfig();
        }
    }
}
