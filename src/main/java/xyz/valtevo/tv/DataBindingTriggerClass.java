/*
 * Empty class in the app's package that declares no members or behavior.
 */
package xyz.valtevo.tv;

public class DataBindingTriggerClass {}
