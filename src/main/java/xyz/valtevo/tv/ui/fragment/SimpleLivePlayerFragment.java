/*
 * Another LivePlayerFragment subclass with no members, so it inherits all of its behaviour from
 * the parent unchanged.
 */
package xyz.valtevo.tv.ui.fragment;

public class SimpleLivePlayerFragment  extends LivePlayerFragment {
}
