// Stand-in for the AIR runtime's FREFunction (com.adobe.fre), which no registry serves: only the
// member that this project calls.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call(FREContext context, FREObject[] args);
}
