package velraria;

import com.mxgraph.util.mxResources;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows error messages from the editor bundle.
 */
public class ErrorMsg {

    /**
     * Shows the bundle's message for the key, with the name in its placeholder, as a modal error
     * dialog over the parent (which may be null).
     */
    public static void displayMsg(String key, Component parent, String name, Exception exception) {
        JOptionPane.showMessageDialog(parent, mxResources.get(key, new String[]{name}), mxResources.get("error"),
                JOptionPane.ERROR_MESSAGE);
    }
}
