// Stand-in for the AIR runtime's FREObject (com.adobe.fre), which no registry serves: a value
// passed between ActionScript and Java, here an int or a boolean.
package com.adobe.fre;

public class FREObject
{
	private final Object value;

	private FREObject(Object value)
	{
		this.value = value;
	}

	public static FREObject newObject(int value)
	{
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value)
	{
		return new FREObject(value);
	}

	// A value of another type throws ClassCastException.
	public int getAsInt()
	{
		// AIR's real FREObject throws FRETypeMismatchException here instead.
		return (Integer)value;
	}

	public boolean getAsBool()
	{
		return (Boolean)value;
	}
}
