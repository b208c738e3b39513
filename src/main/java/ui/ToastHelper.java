/*
 * Shows a long toast at the top of the screen with zero offsets, unlike JsBridge's short toast at
 * the default position.
 */
package ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {
	
	public static void showToast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);		
        toast.show();
	}

}
