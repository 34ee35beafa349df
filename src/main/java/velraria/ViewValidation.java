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
    public boolean isEmpty(JTextField field, String name) {
        if (!field.getText().trim().isEmpty()) {
            return false;
        }
        return showError(field, "emptyField", name);
    }

    /**
     * When the field does not hold a number that Double.parseDouble reads, tells the user that the
     * field called name must hold a number and returns true. Otherwise returns false and shows
     * nothing.
     */
    public boolean isNotNumber(JTextField field, String name) {
        try {
            Double.parseDouble(field.getText());
            return false;
        } catch (NumberFormatException e) {
            return showError(field, "numberField", name);
        }
    }

    private static boolean showError(JTextField field, String key, String name) {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(field),
                mxResources.get(key, new String[]{name}), mxResources.get("error"),
                JOptionPane.ERROR_MESSAGE);
        return true;
    }
}
