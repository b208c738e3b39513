package storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A text file in the app's private files, read and written whole as UTF-8.
 */
public class TextFile {

	private Context context;
	private String fileName;

	public TextFile(Context context, String fileName) {
		this.context = context;
		this.fileName = fileName;
	}

	/**
	 * The whole text of the file, or null when there is no such file.
	 */
	public String read() {
		// A missing file gives null; any other read error is rethrown unchecked.
		try (FileInputStream in = context.openFileInput(fileName)) {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				text.write(buffer, 0, n);
			}
			// Decoded only once all bytes are in, so a multibyte character split across two
			// 4096-byte reads stays whole.
			return text.toString("UTF-8");
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Replaces the text of the file.
	 */
	public void write(String text) {
		// MODE_PRIVATE without MODE_APPEND overwrites, so earlier text is dropped.
		try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			// A null text throws NullPointerException.
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
