/*
 * Public static hex color strings read by the web activities; they are not final, so code can
 * reassign them.
 */
package constants;

public class Colors {
	
	public static String backgroundColor = "#fafafa";
	public static String cardColor = "#fafafa";	

}
