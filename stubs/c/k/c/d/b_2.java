package c.k.c.d;

/**
 * Stand-in for the interstitial ad SDK's error; b() is its message.
 */
public class b_2
{
	private final String mMessage;

	public b_2(String message)
	{
		mMessage = message;
	}

	public String b()
	{
		return mMessage;
	}
}
