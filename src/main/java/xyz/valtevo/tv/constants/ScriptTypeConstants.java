/*
 * Codes selecting which player script runs: init, play, resume/pause.
 */
package xyz.valtevo.tv.constants;

public class ScriptTypeConstants {
    public static final int INIT = 0;
    public static final int PLAY = 1;
    public static final int RESUME_PAUSE = 2;
}
