package velraria;

import com.mxgraph.util.mxResources;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Checks of the editors' fields before their values are written back.
 */
public class ViewValidation {

    /**
     * When the field holds nothing but blanks, tells the user that the field called name must be
     * filled and returns true. Otherwise returns false and shows nothing.
     */
    public static boolean isEmpty(JTextField field, String name) {
        if (!field.getText().trim().isEmpty()) {
            return false;
        }
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(field),
                mxResources.get("emptyField", new String[]{name}), mxResources.get("error"),
                JOptionPane.ERROR_MESSAGE);
        return true;
    }
}
