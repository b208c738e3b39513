/*
 * Names of the app's private text files; LaunchCounter reads and writes appLaunchCountFile through
 * TextFile to persist the launch count.
 */
package constants;

public class FileNames {
	
	public static String disabledFile = "disabled.txt";
	public static String galleryFile = "gallery.txt";
	public static String reputationCounterFile = "reputation_counter.txt";
	public static String appLaunchCountFile = "app_launch_count.txt";
	public static String lorlaDorIntroCountFile = "lorlador_intro_count.txt";

}
