/*
 * Static shortcuts that build a TextFile for a context and file name and then read or write it in
 * one call.
 */
package storage;

import android.content.Context;

public class TextFiles {
	
	public static String readFile(Context context, String fileName) {
		return new TextFile(context, fileName).read();
	}
	
	public static void writeFile(Context context, String text, String fileName) {
		new TextFile(context, fileName).write(text);
	}

}
