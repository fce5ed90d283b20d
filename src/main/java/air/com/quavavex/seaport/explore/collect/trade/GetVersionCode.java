/*
 * Prints the fixed string 1.0.44 to standard output when run.
 */
package air.com.quavavex.seaport.explore.collect.trade;

public class GetVersionCode
{
	public static void main(String[] args)
	{
		System.out.println("1.0.44");
	}
}
