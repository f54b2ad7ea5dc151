/*
 * Single accessor for an object's model descriptor.
 */
package app.reflect;

import model.Descriptor;

public interface HasDescriptor
{
	Descriptor getDescriptor();
}
