/*
 * Abstract command object; subclasses put the behaviour to run in run().
 */
package com.melbebex.emojirpg;

public abstract class Action {

	public abstract void run();
}
