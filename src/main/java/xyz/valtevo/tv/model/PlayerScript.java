package xyz.valtevo.tv.model;

import java.io.Serializable;

/**
 * A script of a player. type is ScriptTypeConstants.INIT or PLAY; content is opaque and goes
 * through NativeScriptCrypto.decrypt before it runs.
 */
public class PlayerScript implements Serializable {
    private int type;

    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
