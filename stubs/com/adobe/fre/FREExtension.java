// Stand-in for the AIR runtime's FREExtension (com.adobe.fre), which no registry serves: the
// initializer that the runtime creates for a native extension.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext(String type);

	void dispose();
}
