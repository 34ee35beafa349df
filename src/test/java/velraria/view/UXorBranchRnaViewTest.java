/*
 * Tests the RNA branch editor. jButtonConfirmar stores the typed number of paths and the
 * DecideType TWO_WAY_BY_RNA ordinal as the branch type, then closes the view. jButtonFechar and
 * the window close box each dispose the view without writing.
 */
package velraria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velraria.view.UMyEmissionsViewTest.click;
import static velraria.view.UMyEmissionsViewTest.field;

import java.awt.event.WindowEvent;

import org.junit.Test;

import velraria.XorBranchType;
import velraria.commands.Decide.DecideType;
import velraria.templateCommands.UXorBranch;

public class UXorBranchRnaViewTest {

    @Test
    public void confirmStoresRnaTypeAndPathsAndCloseWritesNothing() {
        UXorBranch branch = new UXorBranch();
        branch.setNumberOfPath("2");
        UXorBranchRnaView view = new UXorBranchRnaView(branch);
        assertEquals("2", field(view, "jTextFieldNumber").getText());
        field(view, "jTextFieldNumber").setText("3");
        click(view, "jButtonConfirmar");
        assertEquals(DecideType.TWO_WAY_BY_RNA.ordinal(), branch.getXorBranchType());
        // The stored ordinal is at least the count of XorBranchType values, so it names no
        // XorBranchType constant.
        assertTrue(branch.getXorBranchType() >= XorBranchType.values().length);
        assertEquals("3", branch.getNumberOfPath());
        assertFalse(view.isDisplayable());

        view = new UXorBranchRnaView(branch);
        field(view, "jTextFieldNumber").setText("5");
        click(view, "jButtonFechar");
        // The "5" typed before jButtonFechar is discarded.
        assertEquals("3", branch.getNumberOfPath());
        assertFalse(view.isDisplayable());

        view = new UXorBranchRnaView(branch);
        view.dispatchEvent(new WindowEvent(view, WindowEvent.WINDOW_CLOSING));
        assertFalse(view.isDisplayable());
    }
}
