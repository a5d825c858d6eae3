/*
 * Three reassignable static int IDs sharing the 0x7f16 prefix, in ascending order.
 */
package app.resources2;

public abstract class XmlRes {
    public static int ohs_history_notes_files_paths = 0x7f160004;

    public static int photo_path = 0x7f160005;

    public static int vhi_network_security_config = 0x7f16000d;
}
