/*
 * Builds and runs the application's main window: a fixed-size frame holding a four-tab pane
 * (intro, model, data, results), a File, Configuration and Help menu bar, and a column of icon
 * buttons, each wired through a small listener class that calls back into one of this frame's
 * methods. The field project is null while the current work has no file and otherwise holds the
 * reader for the open file. newProject, openProject, saveProject and saveProjectAs keep that
 * field, the panels and the window title in step. Most project and help actions first pass the
 * SignatureVerifier check. Tab switches run through onTabChanged, and closing the window shares
 * confirmAndExit with Exit.
 */
package hospital.javagui;

import hospital.javagui.domain.BoomerFileReader;
import hospital.javagui.domain.BoomerSettings;
import hospital.javagui.domain.Settings;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main GUI Frame for JGuiB, containing all GUI components and their handlers.
 */
public final class MainFrame extends JFrame {
    /**
     * Message shown whenever the SignatureVerifier check fails; it is set once in the constructor
     * and reused by every gated action.
     */
    String registrationMessage;
	AboutFrame auxWindow;
    /**
     * Index of the last tab that onTabChanged accepted, which is the tab whose contents get
     * validated when the user tries to leave it. newProject sets it to -1 while the tabs are
     * rebuilt.
     */
    int lastTabIndex;
    /**
     * Null means the current work has no file yet: saveProject then falls through to
     * saveProjectAs, and newProject and openProject skip their save prompt.
     */
    public BoomerFileReader project;
    JPanel contentPane;
    RegistrationDialog registrationDialog;
    TextViewerFrame messageBox;
    JButton auxWindowsButton;
    JButton copyPasteButton;
    JButton aviFromButton;
    JButton exitButton;
    JButton howToButton;
    JButton userGuideButton;
    JButton newProjectButton;
    JButton openProjectButton;
    JButton registrationButton;
    JButton saveProjectButton;
    JButton saveProjectAsButton;
    JButton jguibWebsiteButton;
    JButton aboutButton;
    JButton boomerWebsiteButton;
    JButton boomerPathButton;
    JMenuBar menuBar;
    JMenuItem auxWindowsItem;
    JMenuItem copyPasteItem;
    JMenuItem exitItem;
    JMenuItem userGuideItem;
    JMenuItem newProjectItem;
    JMenuItem openProjectItem;
    JMenuItem saveProjectItem;
    JMenuItem saveProjectAsItem;
    JMenuItem aboutItem;
    JMenuItem boomerWebsiteItem;
    JMenuItem boomerPathItem;
    JMenuItem jguibWebsiteItem;
    JMenuItem registrationItem;
    JMenu configurationMenu;
    JMenu fileMenu;
    JMenu helpMenu;
    /**
     * The four panels are created in the constructor and created again by each newProject, so
     * these fields always point at the panels currently shown in the tabs.
     */
    SubjectPanel dataPanel;
    AboutPanel introPanel;
    ModelPanel modelPanel;
    OutputPanel resultPanel;
    /**
     * Popup opened by howToButton; buildInterface fills it with auxWindowsItem and copyPasteItem.
     */
    JPopupMenu popupMenu;
    JTabbedPane tabbedPane;
	/**
	 * Creates every component up front so that buildInterface only has to configure and place
	 * them; each panel receives this frame so it can call back into it.
	 */
	public MainFrame() {
		this.introPanel = new AboutPanel(this);
        this.modelPanel = new ModelPanel(this);
        this.dataPanel = new SubjectPanel(this);
        this.resultPanel = new OutputPanel(this);
        this.menuBar = new JMenuBar();
        this.fileMenu = new JMenu();
        this.newProjectItem = new JMenuItem();
        this.openProjectItem = new JMenuItem();
        this.saveProjectItem = new JMenuItem();
        this.saveProjectAsItem = new JMenuItem();
        this.exitItem = new JMenuItem();
        this.tabbedPane = new JTabbedPane();
        this.lastTabIndex = 0;
        this.configurationMenu = new JMenu();
        this.boomerPathItem = new JMenuItem();
        this.helpMenu = new JMenu();
        this.boomerWebsiteItem = new JMenuItem();
        this.jguibWebsiteItem = new JMenuItem();
        this.userGuideItem = new JMenuItem();
        this.aboutItem = new JMenuItem();
        this.messageBox = new TextViewerFrame();
        this.auxWindow = new AboutFrame();
        this.registrationItem = new JMenuItem();
        this.registrationDialog = new RegistrationDialog(this, "Registration", true);
        this.registrationButton = new JButton();
        this.saveProjectButton = new JButton();
        this.saveProjectAsButton = new JButton();
        this.userGuideButton = new JButton();
        this.exitButton = new JButton();
        this.boomerPathButton = new JButton();
        this.jguibWebsiteButton = new JButton();
        this.newProjectButton = new JButton();
        this.openProjectButton = new JButton();
        this.aboutButton = new JButton();
        this.auxWindowsButton = new JButton();
        this.copyPasteButton = new JButton();
        this.aviFromButton = new JButton();
        this.howToButton = new JButton();
        this.popupMenu = new JPopupMenu();
        this.auxWindowsItem = new JMenuItem();
        this.copyPasteItem = new JMenuItem();
        this.boomerWebsiteButton = new JButton();
        this.registrationMessage = "Please get a free registration code first to open all JGuiB functions.\nJGuiB Registration Center: http://www.project-site.example/register.php";
        // Enabling window events makes the closing event reach processWindowEvent below, which
        // takes over the close handling.
        this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // An exception while building the interface is only printed, and construction still
        // completes with whatever was set up before it.
        try {
            this.buildInterface();
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }
	
    static void openHelpPage1() {
        try {
            BrowserLauncher.openURL("file:///" + System.getProperty("user.dir") + System.getProperty("file.separator") + "Help" + System.getProperty("file.separator") + "A1.htm");
        }
        catch (final Exception ex) {}
    }
    
    /**
     * Same URL scheme as openHelpPage1, for the second help page.
     */
    static void openHelpPage2() {
        try {
            BrowserLauncher.openURL("file:///" + System.getProperty("user.dir") + System.getProperty("file.separator") + "Help" + System.getProperty("file.separator") + "A2.htm");
        }
        catch (final Exception ex) {}
    }
    
    /**
     * Same URL scheme as openHelpPage1, pointing at the help video in the Help folder.
     */
    static void openHelpVideo() {
        try {
            BrowserLauncher.openURL("file:///" + System.getProperty("user.dir") + System.getProperty("file.separator") + "Help" + System.getProperty("file.separator") + "A3.avi");
        }
        catch (final Exception ex) {}
    }
	
    /**
     * The on... methods are the entry points the listener classes call; each forwards to the
     * method that does the work.
     */
    final void onExit(final ActionEvent actionEvent) {
        confirmAndExit();
    }
    
    
	
    /**
     * The popup opens 28 pixels right and 28 pixels down from the button's origin, which is the
     * bottom-right corner of the 28x28 button.
     */
    final void showPopup() {
        popupMenu.show(howToButton, 28, 28);
    }
    
    final void onUserGuide(final ActionEvent actionEvent) {
        openUserGuidePdf();
    }
    
    final void onNewProject(final ActionEvent actionEvent) {
        newProject(actionEvent);
    }
    
    final void onOpenProject(final ActionEvent actionEvent) {
        openProject(actionEvent);
    }
    
    final void onRegistration(final ActionEvent actionEvent) {
        showRegistration();
    }
    
    final void onSaveProject(final ActionEvent actionEvent) {
        saveProject(actionEvent);
    }
    
    final void onSaveProjectAs(final ActionEvent actionEvent) {
        saveProjectAs();
    }
    
    final void onJguibWebsite(final ActionEvent actionEvent) {
        openJguibSite();
    }
    
    final void onAuxWindows(final ActionEvent actionEvent) {
        showAuxWindows();
    }
    
    final void onConfigureBoomerPath(final ActionEvent actionEvent) {
        configureBoomerPath();
    }
    
    final void onBoomerManual(final ActionEvent actionEvent) {
        openBoomerManual();
    }
	
    /**
     * Cancel keeps the program running, and so does Yes when the project is not saved. No, or
     * closing the dialog, exits without saving.
     */
    final void confirmAndExit() {
        // When the tab pane is not visible there is no prompt, and the program exits at once.
        if (tabbedPane.isVisible()) {
            final int answer = JOptionPane.showConfirmDialog(this, "Save current project?", "Save", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (answer == JOptionPane.CANCEL_OPTION) {
                return;
            }
            if (answer == JOptionPane.YES_OPTION) {
                // With no project file yet, Yes goes through saveProjectAs so that the user picks
                // a path. Cancelling that chooser returns false, which stops the exit.
                if (project != null) {
                    if (!saveProject(null)) {
                        return;
                    }
                }
                else if (!saveProjectAs()) {
                    return;
                }
            }
        }
        // System.exit ends the JVM, so nothing after this call runs; processWindowEvent relies on
        // this when it returns without calling super.
        System.exit(0);
    }
    /**
     * Gated like the project actions. The guide is passed to BrowserLauncher as a bare file name,
     * and any failure to open it is ignored.
     */
    final void openUserGuidePdf() {
        if (!hospital.javagui.domain.SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
            JOptionPane.showMessageDialog(this, registrationMessage);
            return;
        }
        try {
            BrowserLauncher.openURL("JGuiB User's Guide.pdf");
        }
        catch (final Exception ex) {}
    }
    
    final void newProject(final ActionEvent actionEvent) {
        if (!hospital.javagui.domain.SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
            JOptionPane.showMessageDialog(this, registrationMessage);
            return;
        }
        // The save prompt appears only when a project file is open. Yes saves first (a failed save
        // aborts), Cancel aborts, and No or closing the dialog discards it.
        if (project != null) {
            final int answer = JOptionPane.showConfirmDialog(this, "Save current project?", "Save", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (answer == JOptionPane.YES_OPTION) {
                if (!saveProject(actionEvent)) {
                    return;
                }
            }
            else if (answer == JOptionPane.CANCEL_OPTION) {
                return;
            }
        }
        // Clearing project first means the rebuilt tabs belong to no file, so the next save asks
        // for a path.
        project = null;
        try {
            // With -1, the change events fired by removeAll and the addTab calls below can never
            // match the model or data index, so validation never runs on panels that are about to
            // be thrown away.
            lastTabIndex = -1;
            tabbedPane.removeAll();
            // Fresh panel instances drop all data of the previous project; the old panels leave
            // together with their tabs.
            this.introPanel = new AboutPanel(this);
            this.modelPanel = new ModelPanel(this);
            this.dataPanel = new SubjectPanel(this);
            this.resultPanel = new OutputPanel(this);
            // The tab order is fixed: 0 intro, 1 model, 2 data, 3 result. onTabChanged depends on
            // these indices.
            tabbedPane.addTab("", new ImageIcon(ImageLoader.loadImage("JGuiB_Logo.png")), introPanel);
            tabbedPane.addTab("", new ImageIcon(ImageLoader.loadImage("Model.gif")), modelPanel);
            tabbedPane.addTab("", new ImageIcon(ImageLoader.loadImage("Data.gif")), dataPanel);
            tabbedPane.addTab("", new ImageIcon(ImageLoader.loadImage("Result.gif")), resultPanel);
            tabbedPane.setToolTipTextAt(0, "");
            tabbedPane.setToolTipTextAt(1, "");
            tabbedPane.setToolTipTextAt(2, "");
            tabbedPane.setToolTipTextAt(3, "");
            tabbedPane.setBackgroundAt(0, null);
            tabbedPane.setBackgroundAt(1, null);
            tabbedPane.setBackgroundAt(2, null);
            tabbedPane.setBackgroundAt(3, null);
            // Selecting the model tab passes through onTabChanged. lastTabIndex is 0 by then, so
            // no validation runs and it becomes 1.
            tabbedPane.setSelectedIndex(1);
            setTitle("JGuiB v3.0 - New Project File");
            tabbedPane.setVisible(true);
        }
        catch (final Exception ex) {}
    }

    /**
     * Uses the same signature gate and the same save prompt as newProject before the file chooser
     * appears.
     */
    final void openProject(final ActionEvent actionEvent) {
        if (!hospital.javagui.domain.SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
            JOptionPane.showMessageDialog(this, registrationMessage);
            return;
        }
        if (project != null) {
            final int answer = JOptionPane.showConfirmDialog(this, "Save current project?", "Save", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (answer == JOptionPane.YES_OPTION) {
                if (!saveProject(actionEvent)) {
                    return;
                }
            }
            else if (answer == JOptionPane.CANCEL_OPTION) {
                return;
            }
        }
        // The chooser accepts only files that pass ProjectFileFilter, with the all-files filter
        // removed, and it starts in the working directory.
        final JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setFileFilter(new ProjectFileFilter());
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
        // Cancelling or closing the chooser returns before anything in the window changes.
        if (fileChooser.showOpenDialog(this) == JFileChooser.CANCEL_OPTION) {
            return;
        }
        // Clearing project before calling newProject stops newProject from asking a second time to
        // save; the user already answered above.
        project = null;
        // newProject supplies fresh empty panels for the loaded data. It also runs its own
        // signature check and sets a "New Project File" title, which the title set below replaces.
        newProject(actionEvent);
        final File selectedFile = fileChooser.getSelectedFile();
        if (selectedFile == null || selectedFile.getName().equals("")) {
            JOptionPane.showMessageDialog(this, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The reader is built on the absolute path, and each panel then fills itself from it:
        // model settings first, then subjects, then results.
        project = new BoomerFileReader(selectedFile.getAbsolutePath());
        modelPanel.restoreSettings(project);
        dataPanel.loadSubjects(project);
        resultPanel.loadProject(project);
        // encode runs only after all three panels have read from the reader.
        project.encode();
        tabbedPane.setSelectedIndex(1);
        setTitle("JGuiB v3.0 - " + selectedFile.getAbsolutePath());
        JOptionPane.showMessageDialog(this, "Load completely.", "Load completely", JOptionPane.INFORMATION_MESSAGE);
        // Making the pane visible here lets confirmAndExit offer the save prompt for the loaded
        // project.
        tabbedPane.setVisible(true);
    }
    
    final void showRegistration() {
        registrationDialog.show();
    }
    
    /*
     * 
     * save project involved operations: each returns true once the project is written
     * 
     */
    final boolean saveProject(final ActionEvent actionEvent) {
        // A failed check shows the registration message and reports the save as not done, so
        // callers such as confirmAndExit and newProject abort.
        if (!hospital.javagui.domain.SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
            JOptionPane.showMessageDialog(this, registrationMessage);
            return false;
        }
        // With no file yet, the save-as result is passed back, so a cancelled chooser counts as a
        // failed save.
        if (project == null) {
            return saveProjectAs();
        }
        // A new BoomerSettings for the project's path gathers model settings, subject data and
        // results in that order; writeProject then persists the whole set.
        final BoomerSettings boomerSettings = new BoomerSettings(project.getFilePath());
        this.modelPanel.saveSettings(boomerSettings);
        dataPanel.saveTo(boomerSettings);
        this.resultPanel.exportResults(boomerSettings);
        // writeProject has already shown the error, so only the failure is reported here.
        if (!writeProject(boomerSettings)) {
            return false;
        }
        JOptionPane.showMessageDialog(this, "Save completely.", "Save completely", JOptionPane.INFORMATION_MESSAGE);
        return true;
    }
    // Writes the project; a failure is shown and gives false.
    private boolean writeProject(final BoomerSettings boomerSettings) {
        // Only IOException is caught and turned into false; any other exception from save
        // propagates to the caller.
        try {
            boomerSettings.save();
            return true;
        }
        catch (final IOException ex) {
            JOptionPane.showMessageDialog(this, "Save failed: " + ex.getMessage(), "Save failed", JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }
    final boolean saveProjectAs() {
        if (!hospital.javagui.domain.SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
            JOptionPane.showMessageDialog(this, registrationMessage);
            return false;
        }
        // The chooser is set up the same way as in openProject, filtered to project files and
        // starting in the working directory.
        final JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setFileFilter(new ProjectFileFilter());
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
        // The loop reopens the chooser only when the user answers No to the overwrite prompt.
        // Yes, or closing the prompt, goes on to write.
        int answer;
        String path;
        File file;
        do {
            // answer is reset on each pass, so a path that does not exist yet ends the loop at
            // once.
            answer = JOptionPane.YES_OPTION;
            // Cancelling or closing the chooser reports a failed save, which also stops exit and
            // new or open actions.
            if (fileChooser.showSaveDialog(this) == JFileChooser.CANCEL_OPTION) {
                return false;
            }
            final String chosenPath = fileChooser.getSelectedFile().getAbsolutePath();
            // The extension check is case-sensitive: C:\work\trial becomes C:\work\trial.prj,
            // trial.prj stays as it is, and trial.PRJ becomes trial.PRJ.prj.
            if (!chosenPath.endsWith(".prj")) {
                path = chosenPath + ".prj";
            }
            else {
                path = chosenPath;
            }
            file = new File(path);
            if (file.exists()) {
                answer = JOptionPane.showConfirmDialog(this, "Do you want to overwrite\n" + file.getAbsolutePath() + ".", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            }
        } while (answer == JOptionPane.NO_OPTION);
        // An empty file name is refused after the loop, before project or any file is touched.
        if (file.getName().equals("")) {
            JOptionPane.showMessageDialog(this, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // project points at the new path before the write happens, so later plain saves use this
        // path even when the write below fails.
        project = new BoomerFileReader(file.getAbsolutePath());
        final BoomerSettings boomerSettings = new BoomerSettings(path);
        this.modelPanel.saveSettings(boomerSettings);
        dataPanel.saveTo(boomerSettings);
        this.resultPanel.exportResults(boomerSettings);
        if (!writeProject(boomerSettings)) {
            return false;
        }
        // The title changes only after a successful write.
        setTitle("JGuiB v3.0 - " + path);
        JOptionPane.showMessageDialog(this, "Save completely.", "Save completely", JOptionPane.INFORMATION_MESSAGE);
        return true;
    }

    final void showAuxWindows() {
        // Shows the AboutFrame created in the constructor; the same instance is reused on each
        // call.
        auxWindow.show();
    }
    /**
     * Lets the user pick the BOOMER file again and stores its absolute path through Settings.
     * Cancelling or closing the chooser leaves the stored path unchanged.
     */
    final void configureBoomerPath() {
        final JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
        if (fileChooser.showOpenDialog(this) == JFileChooser.CANCEL_OPTION) {
            return;
        }
        new Settings().setDirPath(fileChooser.getSelectedFile().getAbsolutePath());
    }
    /**
     * Opens the BOOMER manual in the browser; failures are ignored.
     */
    static void openBoomerManual() {
        try {
            BrowserLauncher.openURL("http://www.boomer.org/#bmanual");
        }
        catch (final Exception ex) {}
    }
    /**
     * Opens the JGuiB website in the browser; failures are ignored.
     */
    static void openJguibSite() {
        try {
            BrowserLauncher.openURL("http://www.project-site.example");
        }
        catch (final Exception ex) {}
    }
    public final void onTabChanged() {
        // A failed check forces the selection back to the intro tab. Selecting 0 while 0 is
        // already selected fires no further change, so this cannot recurse forever.
        if (!hospital.javagui.domain.SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
            tabbedPane.setSelectedIndex(0);
            return;
        }
        // An open cell edit in the model table is committed first, so the validation below sees
        // the value the user typed.
        if (modelPanel.table.getCellEditor() != null) {
            modelPanel.table.getCellEditor(0, 0).stopCellEditing();
        }
        final RowEditorPanel rowEditorPanel;
        // The data panel has its own inner tab pane whose selected page is cast to RowEditorPanel.
        // Its open edit is committed for the same reason, and there is nothing to commit when no
        // page is selected.
        if ((rowEditorPanel = (RowEditorPanel)dataPanel.tabbedPane.getSelectedComponent()) != null && rowEditorPanel.table.getCellEditor() != null) {
            rowEditorPanel.table.getCellEditor(0, 0).stopCellEditing();
        }
        String s = "";
        // Validation runs only when leaving the model tab (1) or the data tab (2) for any tab
        // other than the intro tab (0). An empty string means valid. For example, with
        // lastTabIndex 1, a move to tab 3 and a non-empty validateModels result, the errors are
        // shown and the selection goes back to 1. That reset re-enters this method with the
        // selected index equal to lastTabIndex, so nothing is validated twice.
        if (lastTabIndex != tabbedPane.getSelectedIndex()) {
            if (lastTabIndex == 1 && tabbedPane.getSelectedIndex() != 0) {
                s = modelPanel.validateModels();
            }
            else if (lastTabIndex == 2 && tabbedPane.getSelectedIndex() != 0) {
                s = dataPanel.validateInputs();
            }
            if (!s.equals("")) {
                messageBox.display(s, "Error", false);
                tabbedPane.setSelectedIndex(lastTabIndex);
            }
            else {
                // Only an accepted switch moves lastTabIndex; a rejected one keeps the old tab as
                // the one to validate next time.
                lastTabIndex = tabbedPane.getSelectedIndex();
            }
        }
        // This uses the selected index as it stands after any reset above: entering the data tab
        // resets its lines, and entering the result tab resets the result panel.
        if (tabbedPane.getSelectedIndex() == 2) {
            dataPanel.resetLines();
        }
        else if (tabbedPane.getSelectedIndex() == 3) {
            resultPanel.reset();
        }
    }
    private void buildInterface() throws Exception {
        // Without a usable BOOMER path the user must pick one before the window is built, and
        // cancelling or closing the chooser ends the program.
        if (Settings.getDirPath() == "" || !new File(Settings.getDirPath()).exists()) {
            JOptionPane.showMessageDialog(null, "Please configure BOOMER path first before running JGuiB.\n" + "BOOMER website: http://www.boomer.org/", "Warning Message", JOptionPane.INFORMATION_MESSAGE);
            final JFileChooser fileChooser = new JFileChooser();
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
            if (fileChooser.showOpenDialog(this) == JFileChooser.CANCEL_OPTION) {
                System.exit(0);
            }
            else {
                // The path is stored through a new Settings instance, while every read goes
                // through Settings' static getters.
                new Settings().setDirPath(fileChooser.getSelectedFile().getAbsolutePath());
            }
        }
        (this.contentPane = (JPanel)this.getContentPane()).setBackground(null);
        contentPane.setEnabled(false);
        contentPane.setAlignmentX(0.5f);
        contentPane.setBorder(null);
        contentPane.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // With a null layout, each component is placed only by its setBounds rectangle. The frame
        // is fixed at 790x525 and is not resizable, so these coordinates stay valid.
        contentPane.setLayout(null);
        this.setJMenuBar(this.menuBar);
        this.setResizable(false);
        this.setSize(new Dimension(790, 525));
        this.setTitle("JGuiB v3.0");
        addWindowListener(new WindowNoOpListener(this));
        fileMenu.setText("File");
        newProjectItem.setText("New Project");
        newProjectItem.addActionListener(new NewProjectListener(this));
        openProjectItem.setText("Open Project");
        openProjectItem.addActionListener(new OpenProjectListener(this));
        saveProjectItem.setText("Save Project");
        saveProjectItem.addActionListener(new SaveProjectListener(this));
        saveProjectAsItem.setText("Save Project as");
        saveProjectAsItem.addActionListener(new SaveProjectAsListener(this));
        exitItem.setText("Exit");
        exitItem.addActionListener(new ExitListener(this));
        tabbedPane.setTabPlacement(JTabbedPane.TOP);
        tabbedPane.setBackground(null);
        tabbedPane.setAlignmentX(0.0f);
        tabbedPane.setAlignmentY(0.0f);
        tabbedPane.setBorder(BorderFactory.createRaisedBevelBorder());
        tabbedPane.setDebugGraphicsOptions(0);
        tabbedPane.setOpaque(true);
        tabbedPane.setPreferredSize(new Dimension(65, 65));
        tabbedPane.setToolTipText("");
        // The tab pane fills a 749x435 area at the top left. Right of it, from x 752, is the
        // column of 28x28 buttons spaced 40 pixels apart from y 65; below it, from y 440, are the
        // help buttons.
        tabbedPane.setBounds(new Rectangle(0, 0, 749, 435));
        configurationMenu.setActionCommand("Configuration");
        configurationMenu.setText("Configuration");
        boomerPathItem.setActionCommand("BOOMER Path");
        boomerPathItem.setText("BOOMER Path");
        boomerPathItem.addActionListener(new BoomerPathListener(this));
        helpMenu.setText("Help");
        jguibWebsiteItem.setText("JGuiB Website");
        jguibWebsiteItem.addActionListener(new JguibWebsiteListener(this));
        userGuideItem.setText("JGuiB User's Guide");
        userGuideItem.addActionListener(new UserGuideListener(this));
        aboutItem.setText("About");
        // The About item and button, and the four help buttons from 637 on, are created and wired
        // but hidden, so those actions stay unreachable until something makes them visible.
        aboutItem.setVisible(false);
        aboutItem.addActionListener(new ShowAuxWindowsListener(this));
        registrationItem.setText("Registration ");
        registrationItem.addActionListener(new RegistrationListener(this));
        newProjectButton.setBounds(new Rectangle(752, 65, 28, 28));
        newProjectButton.setToolTipText("New Project");
        newProjectButton.setIcon(new ImageIcon(ImageLoader.loadImage("New.gif")));
        newProjectButton.setText("");
        newProjectButton.addActionListener(new NewProjectButtonListener(this));
        openProjectButton.setBounds(new Rectangle(752, 105, 28, 28));
        openProjectButton.setToolTipText("Open Project");
        openProjectButton.setIcon(new ImageIcon(ImageLoader.loadImage("Open.gif")));
        openProjectButton.setText("");
        openProjectButton.addActionListener(new OpenProjectButtonListener(this));
        saveProjectButton.setBounds(new Rectangle(752, 145, 28, 28));
        saveProjectButton.setToolTipText("Save Project");
        saveProjectButton.setIcon(new ImageIcon(ImageLoader.loadImage("Save.gif")));
        saveProjectButton.setText("");
        saveProjectButton.addActionListener(new SaveProjectListener(this));
        saveProjectAsButton.setBounds(new Rectangle(752, 185, 28, 28));
        saveProjectAsButton.setToolTipText("Save Project as");
        saveProjectAsButton.setIcon(new ImageIcon(ImageLoader.loadImage("Saveas.gif")));
        saveProjectAsButton.setText("");
        saveProjectAsButton.addActionListener(new SaveProjectAsButtonListener(this));
        exitButton.setBounds(new Rectangle(752, 425, 28, 28));
        exitButton.setToolTipText("Exit");
        exitButton.setIcon(new ImageIcon(ImageLoader.loadImage("Exit.gif")));
        exitButton.setText("");
        exitButton.addActionListener(new ExitListener(this));
        boomerPathButton.setBounds(new Rectangle(752, 225, 28, 28));
        boomerPathButton.setToolTipText("configure BOOMER path");
        boomerPathButton.setIcon(new ImageIcon(ImageLoader.loadImage("boomerPath.gif")));
        boomerPathButton.setText("");
        boomerPathButton.addActionListener(new BoomerPathListener(this));
        jguibWebsiteButton.setBounds(new Rectangle(752, 305, 28, 28));
        jguibWebsiteButton.setToolTipText("link to JGuiB website");
        jguibWebsiteButton.setIcon(new ImageIcon(ImageLoader.loadImage("JGuiB.gif")));
        jguibWebsiteButton.setText("");
        jguibWebsiteButton.addActionListener(new JguibWebsiteListener(this));
        userGuideButton.setBounds(new Rectangle(752, 345, 28, 28));
        userGuideButton.setToolTipText("JGuiB User's Guide");
        userGuideButton.setIcon(new ImageIcon(ImageLoader.loadImage("PDF.gif")));
        userGuideButton.setText("");
        userGuideButton.addActionListener(new UserGuideListener(this));
        aboutButton.setBounds(new Rectangle(752, 345, 28, 28));
        aboutButton.setToolTipText("About JGuiB");
        aboutButton.setIcon(new ImageIcon(ImageLoader.loadImage("About1.gif")));
        aboutButton.setText("");
        aboutButton.setVisible(false);
        aboutButton.addActionListener(new ShowAuxWindowsListener(this));
        registrationButton.setBounds(new Rectangle(752, 385, 28, 28));
        registrationButton.setToolTipText("JGuiB Registration");
        registrationButton.setIcon(new ImageIcon(ImageLoader.loadImage("Registration.gif")));
        registrationButton.setText("");
        registrationButton.addActionListener(new RegistrationButtonListener(this));
        auxWindowsButton.setBounds(new Rectangle(10, 440, 28, 28));
        auxWindowsButton.setToolTipText("Auxiliary Windows");
        auxWindowsButton.setIcon(new ImageIcon(ImageLoader.loadImage("A1.gif")));
        auxWindowsButton.setActionCommand("");
        auxWindowsButton.setText("");
        auxWindowsButton.setVisible(false);
        auxWindowsButton.addActionListener(new ShowAuxWindowsListener(this));
        copyPasteButton.setBounds(new Rectangle(50, 440, 28, 28));
        copyPasteButton.setToolTipText("Copy & Paste");
        copyPasteButton.setIcon(new ImageIcon(ImageLoader.loadImage("A1.gif")));
        copyPasteButton.setActionCommand("jButton_A2");
        copyPasteButton.setText("");
        copyPasteButton.setVisible(false);
        copyPasteButton.addActionListener(new SecondHelpPageListener(this));
        aviFromButton.setBounds(new Rectangle(90, 440, 28, 28));
        aviFromButton.setToolTipText("AVI FROM");
        aviFromButton.setIcon(new ImageIcon(ImageLoader.loadImage("A1.gif")));
        aviFromButton.setText("");
        aviFromButton.setVisible(false);
        aviFromButton.addActionListener(new HelpVideoListener(this));
        howToButton.setBounds(new Rectangle(710, 440, 28, 28));
        howToButton.setToolTipText("How To");
        howToButton.setIcon(new ImageIcon(ImageLoader.loadImage("A1.gif")));
        howToButton.setText("");
        howToButton.setVisible(false);
        howToButton.addActionListener(new ShowPopupListener(this));
        auxWindowsItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        auxWindowsItem.setText("Auxillary Windows");
        auxWindowsItem.addActionListener(new ShowAuxWindowsListener(this));
        copyPasteItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        copyPasteItem.setFocusPainted(false);
        copyPasteItem.setText("Copy & Paste");
        copyPasteItem.addActionListener(new CopyPasteHelpListener(this));
        popupMenu.addAncestorListener(new AncestorNoOpListener(this));
        popupMenu.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        popupMenu.setForeground(Color.black);
        popupMenu.setInvoker(null);
        boomerWebsiteButton.setBounds(new Rectangle(752, 265, 28, 28));
        boomerWebsiteButton.setToolTipText("link to BOOMER website");
        boomerWebsiteButton.setIcon(new ImageIcon(ImageLoader.loadImage("boomer.gif")));
        boomerWebsiteButton.setText("");
        boomerWebsiteButton.addActionListener(new BoomerManualListener(this));
        boomerWebsiteItem.setText("BOOMER Website");
        boomerWebsiteItem.addActionListener(new BoomerManualListener(this));
        menuBar.add(fileMenu);
        menuBar.add(configurationMenu);
        menuBar.add(helpMenu);
        menuBar.add(helpMenu);
        helpMenu.add(jguibWebsiteItem);
        helpMenu.add(userGuideItem);
        helpMenu.add(boomerWebsiteItem);
        fileMenu.add(newProjectItem);
        fileMenu.add(openProjectItem);
        fileMenu.add(saveProjectItem);
        fileMenu.add(saveProjectAsItem);
        fileMenu.add(exitItem);
        // The four tabs are added before the change listener is attached below, so building the
        // window never runs onTabChanged or its signature check.
        tabbedPane.addTab("", new ImageIcon(ImageLoader.loadImage("JGuiB_Logo.png")), introPanel);
        tabbedPane.addTab("", new ImageIcon(ImageLoader.loadImage("Model.gif")), modelPanel);
        tabbedPane.addTab("", new ImageIcon(ImageLoader.loadImage("Data.gif")), dataPanel);
        tabbedPane.addTab("", new ImageIcon(ImageLoader.loadImage("Result.gif")), resultPanel);
        contentPane.add(auxWindowsButton, null);
        contentPane.add(registrationButton, null);
        contentPane.add(aboutButton, null);
        contentPane.add(userGuideButton, null);
        contentPane.add(jguibWebsiteButton, null);
        contentPane.add(boomerPathButton, null);
        contentPane.add(exitButton, null);
        contentPane.add(saveProjectAsButton, null);
        contentPane.add(saveProjectButton, null);
        contentPane.add(newProjectButton, null);
        contentPane.add(openProjectButton, null);
        tabbedPane.setToolTipTextAt(0, "");
        tabbedPane.setToolTipTextAt(1, "");
        tabbedPane.setToolTipTextAt(2, "");
        tabbedPane.setBackgroundAt(0, null);
        tabbedPane.setBackgroundAt(1, null);
        tabbedPane.setBackgroundAt(2, null);
        // From here on every tab change, whether made by the user or by code, goes through
        // onTabChanged.
        tabbedPane.addChangeListener(new ChangeListener() {
            public final void stateChanged(final ChangeEvent changeEvent) {
                onTabChanged();
            }
        });
        contentPane.add(tabbedPane, null);
        configurationMenu.add(boomerPathItem);
        helpMenu.add(jguibWebsiteItem);
        helpMenu.add(userGuideItem);
        helpMenu.add(aboutItem);
        helpMenu.add(registrationItem);
        contentPane.add(copyPasteButton, null);
        contentPane.add(aviFromButton, null);
        contentPane.add(howToButton, null);
        contentPane.add(boomerWebsiteButton, null);
        popupMenu.add(auxWindowsItem);
        popupMenu.add(copyPasteItem);
    }
    protected final void processWindowEvent(final WindowEvent windowEvent) {
        if (windowEvent.getID() == WindowEvent.WINDOW_CLOSING) {
            // The same confirm rules as Exit. Returning before super keeps the default close
            // behaviour from running, so Cancel, or a Yes that saves nothing, keeps the window.
            confirmAndExit();
            return;
        }
        // Every window event other than closing keeps the frame's default handling.
        super.processWindowEvent(windowEvent);
    }
}
