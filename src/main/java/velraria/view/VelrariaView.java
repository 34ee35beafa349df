/*
 * Provides the application's single frame: a menu bar whose items are bound by name to the @Action
 * methods below, and a list of templates backed by listModel. Each Template menu action builds a
 * template object and wraps it in an Item whose flag picks between the two branch editors. The
 * action appends the Item and opens its editor at once; a double-click on a row reopens the editor
 * on the same object. The report action returns a Task that the framework runs in the background,
 * then reports the file or the error in a dialog.
 */
package velraria.view;

import com.mxgraph.util.mxResources;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ActionMap;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import jsl.modeling.Simulation;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.Task;

import velraria.ReportGenerator;
import velraria.Template;
import velraria.TemplateFactory;
import velraria.templateCommands.UMyEmissions;
import velraria.templateCommands.UMyWrite;
import velraria.templateCommands.UXorBranch;

/**
 * Main window of VelrariaApp. Its menu creates templates and opens their editors, runs the
 * simulation report and quits; its list shows the templates made, and a double-click reopens the
 * editor of one.
 */
public class VelrariaView extends FrameView {

    /**
     * Holds Items in creation order; rows are drawn from each Item's toString, so their text
     * follows the template's current values.
     */
    private final DefaultListModel<Item> listModel = new DefaultListModel<Item>();

    public VelrariaView(SingleFrameApplication app) {
        super(app);
        // Loads the bundle that mxResources reads, such as the error title in ReportTask.failed;
        // it runs before initComponents, so it is loaded before any action can fire.
        mxResources.add("velraria.resources.i18n.editor");
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        mainPanel = new JScrollPane();
        jListTemplates = new JList<Item>();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        jMenuItemReport = new JMenuItem();
        jMenuItemQuit = new JMenuItem();
        templateMenu = new JMenu();
        jMenuItemMyWrite = new JMenuItem();
        jMenuItemMyEmissions = new JMenuItem();
        jMenuItemXorBranchCondition = new JMenuItem();
        jMenuItemXorBranchRna = new JMenuItem();

        ResourceMap resourceMap = getResourceMap();
        // The framework builds one action per @Action method of this class, keyed by method name,
        // so each key passed to actionMap.get below must match a method name exactly, or the menu
        // item gets no action.
        ActionMap actionMap = getContext().getActionMap(VelrariaView.class, this);

        jListTemplates.setModel(listModel);
        jListTemplates.setName("jListTemplates"); // NOI18N
        jListTemplates.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                jListTemplatesMouseClicked(evt);
            }
        });
        mainPanel.setViewportView(jListTemplates);
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new Dimension(420, 260));

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N
        jMenuItemReport.setAction(actionMap.get("runReport")); // NOI18N
        jMenuItemReport.setName("jMenuItemReport"); // NOI18N
        fileMenu.add(jMenuItemReport);
        jMenuItemQuit.setAction(actionMap.get("quit")); // NOI18N
        jMenuItemQuit.setName("jMenuItemQuit"); // NOI18N
        fileMenu.add(jMenuItemQuit);
        menuBar.add(fileMenu);

        templateMenu.setText(resourceMap.getString("templateMenu.text")); // NOI18N
        templateMenu.setName("templateMenu"); // NOI18N
        jMenuItemMyWrite.setAction(actionMap.get("newMyWrite")); // NOI18N
        jMenuItemMyWrite.setName("jMenuItemMyWrite"); // NOI18N
        templateMenu.add(jMenuItemMyWrite);
        jMenuItemMyEmissions.setAction(actionMap.get("newMyEmissions")); // NOI18N
        jMenuItemMyEmissions.setName("jMenuItemMyEmissions"); // NOI18N
        templateMenu.add(jMenuItemMyEmissions);
        jMenuItemXorBranchCondition.setAction(actionMap.get("newXorBranchCondition")); // NOI18N
        jMenuItemXorBranchCondition.setName("jMenuItemXorBranchCondition"); // NOI18N
        templateMenu.add(jMenuItemXorBranchCondition);
        jMenuItemXorBranchRna.setAction(actionMap.get("newXorBranchRna")); // NOI18N
        jMenuItemXorBranchRna.setName("jMenuItemXorBranchRna"); // NOI18N
        templateMenu.add(jMenuItemXorBranchRna);
        menuBar.add(templateMenu);

        setComponent(mainPanel);
        setMenuBar(menuBar);
    }// </editor-fold>

    private void jListTemplatesMouseClicked(MouseEvent evt) {
        Item item = jListTemplates.getSelectedValue();
        // Only the second click of a double-click opens an editor; the null check covers a click
        // while nothing is selected, such as on an empty list.
        if (evt.getClickCount() == 2 && item != null) {
            edit(item);
        }
    }

    @Action
    public void newMyWrite() {
        // The rna flag is false because edit and toString test for UMyWrite and UMyEmissions
        // before reading it.
        add(new Item(TemplateFactory.getInstance(Template.TemplateType.MyWrite), false));
    }

    @Action
    public void newMyEmissions() {
        add(new Item(TemplateFactory.getInstance(Template.TemplateType.MyEmissions), false));
    }

    @Action
    public void newXorBranchCondition() {
        // Both branch actions create a UXorBranch; only the Item's rna flag, false here and true
        // in newXorBranchRna, chooses the condition or the Rna editor and the row text.
        add(new Item(new UXorBranch(), false));
    }

    @Action
    public void newXorBranchRna() {
        add(new Item(new UXorBranch(), true));
    }

    /**
     * Runs the report's simulation off the event thread, writes its PDF in the working directory
     * and opens it as ReportGenerator.main does.
     */
    @Action
    public Task<File, Void> runReport() {
        // Returning the Task rather than running it hands it to the framework, which calls
        // doInBackground off the event thread and then succeeded or failed on it.
        return new ReportTask(getApplication());
    }

    private void add(Item item) {
        listModel.addElement(item);
        // The item joins the list before its editor opens, so it stays listed even if the editor
        // is closed unchanged.
        edit(item);
    }

    /**
     * Opens the editor bound to the item's template; the list is repainted when the editor
     * closes, so an edit shows at once.
     */
    private void edit(Item item) {
        JFrame editor;
        // Any template that is neither UMyWrite nor UMyEmissions is treated as a UXorBranch, and
        // only then does the rna flag choose the editor.
        if (item.template instanceof UMyWrite) {
            editor = new UMyWriteView((UMyWrite) item.template);
        } else if (item.template instanceof UMyEmissions) {
            editor = new UMyEmissionsView((UMyEmissions) item.template);
        } else if (item.rna) {
            editor = new UXorBranchRnaView((UXorBranch) item.template);
        } else {
            editor = new UXorBranchConditionView((UXorBranch) item.template);
        }
        // The list model is not told when an editor changes the template; windowClosed fires once
        // the editor is disposed, and the repaint redraws rows from the new values.
        editor.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                jListTemplates.repaint();
            }
        });
        editor.setLocationRelativeTo(getFrame());
        editor.setVisible(true);
    }

    /**
     * A template made here, shown by id and name, or a branch by its type and expression.
     */
    private class Item {

        final Object template;
        /**
         * True only for items from newXorBranchRna; with a UXorBranch it selects the Rna editor
         * and the path-count row text.
         */
        final boolean rna;

        Item(Object template, boolean rna) {
            this.template = template;
            this.rna = rna;
        }

        @Override
        public String toString() {
            if (template instanceof UMyWrite) {
                UMyWrite write = (UMyWrite) template;
                // Each row is a resource string filled with the template's current fields; text
                // turns fields not yet set into empty strings.
                return getResourceMap().getString("myWriteItem", text(write.getIdsim()), text(write.getName()));
            }
            if (template instanceof UMyEmissions) {
                UMyEmissions emissions = (UMyEmissions) template;
                return getResourceMap().getString("myEmissionsItem", text(emissions.getIdsim()), text(emissions.getName()));
            }
            UXorBranch branch = (UXorBranch) template;
            if (rna) {
                return getResourceMap().getString("xorBranchRnaItem", text(branch.getNumberOfPath()));
            }
            // The branch type is used as an index into the array of type names, so it must lie
            // within that array; a type of 0 shows the first name.
            return getResourceMap().getString("xorBranchItem", UXorBranch.getXorBranchTypeNames()[branch.getXorBranchType()], text(branch.getExpression()));
        }
    }

    /**
     * A value not filled in yet is shown empty rather than as "null".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private class ReportTask extends Task<File, Void> {

        ReportTask(Application app) {
            super(app);
        }

        @Override
        protected File doInBackground() throws Exception {
            // The simulation, the PDF writing and the opening all run here, off the event thread,
            // so the window stays responsive during the run.
            Simulation sim = ReportGenerator.simulation();
            ReportGenerator report = new ReportGenerator();
            report.createPdf(ReportGenerator.RESULT, sim);
            report.showReport(ReportGenerator.RESULT);
            // The absolute path lets the success dialog name the actual location: the working
            // directory joined with RESULT.
            return new File(ReportGenerator.RESULT).getAbsoluteFile();
        }

        @Override
        protected void succeeded(File pdf) {
            // This runs on the event thread, so the dialog is shown directly; VelrariaView.this
            // selects the view's resource map, not the task's.
            JOptionPane.showMessageDialog(getFrame(), VelrariaView.this.getResourceMap().getString("reportWritten", pdf.getPath()));
        }

        @Override
        protected void failed(Throwable cause) {
            // Any exception from doInBackground ends here; its string form is shown under the
            // title from the bundle loaded in the constructor.
            JOptionPane.showMessageDialog(getFrame(), String.valueOf(cause), mxResources.get("error"), JOptionPane.ERROR_MESSAGE);
        }
    }

    private JMenu fileMenu;
    private JList<Item> jListTemplates;
    private JMenuItem jMenuItemMyEmissions;
    private JMenuItem jMenuItemMyWrite;
    private JMenuItem jMenuItemQuit;
    private JMenuItem jMenuItemReport;
    private JMenuItem jMenuItemXorBranchCondition;
    private JMenuItem jMenuItemXorBranchRna;
    private JScrollPane mainPanel;
    private JMenuBar menuBar;
    private JMenu templateMenu;
    // End of variables declaration
}
