/*
 * Runs the external fitting program for each subject and model pair marked in the data panel, and
 * lets the user name, view and print the text each run returns. Two Hashtables keyed by
 * "subject_model" strings, such as "2_1" for subject index 2 and model index 1, carry the state:
 * outputNames holds the base filename chosen for a pair and outputResults holds the text its run
 * returned. reset must run before use, because it copies the model names and the subject list from
 * MainFrame's other panels. Every marked pair then needs a name before runModels can fill
 * outputResults, and updateModelButtons enables a view button only for pairs that already have a
 * result. loadProject and exportResults move both maps to and from the project file objects.
 */
package hospital.javagui;

import hospital.javagui.domain.BoomerFileReader;
import hospital.javagui.domain.BoomerInputWriter;
import hospital.javagui.domain.BoomerRunner;
import hospital.javagui.domain.BoomerSettings;
import hospital.javagui.domain.SignatureVerifier;
import hospital.javagui.domain.Settings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.HashDocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public final class OutputPanel extends JPanel
{
    /**
     * Stream the print job reads from. printOutput opens it and closes it after handing the
     * document to the job.
     */
    FileInputStream printStream;
    /**
     * Set by reset while it rebuilds the subject combo, so the combo's item events do not run
     * updateModelButtons halfway through the rebuild.
     */
    boolean suppressEvents;
    /**
     * One button per model slot. reset copies their text and tooltips from the model panel, and
     * the model index j used in map keys picks the button.
     */
    JButton[] modelButtons;
    JButton nameOutputButton;
    /**
     * Indexed like modelButtons. A view button is enabled only when the selected subject has a
     * stored result for that model.
     */
    JButton[] viewButtons;
    JButton printButton;
    JButton runButton;
    JButton helpButton;
    /**
     * Per-model filter used only when "Selective" printing is chosen. reset enables a box only
     * when the model panel's matching button is enabled.
     */
    JCheckBox[] printModelBoxes;
    JCheckBox printAllBox;
    JCheckBox printSelectiveBox;
    JCheckBox generateBatchBox;
    JComboBox subjectCombo;
    JFrame outputFrame;
    JLabel toolbarLabel;
    JLabel printerLabel;
    JLabel subjectLabel;
    JMenuItem normalFittingItem;
    JMenuItem simulationItem;
    JMenuItem bayesianItem;
    JMenuItem multiDoseItem;
    FittingOptionsPanel optionsPanel;
    JPopupMenu helpPopup;
    JRadioButton createBatchRadio;
    JTextArea outputArea;
    JTextField outputNameField;
    DocPrintJob printJob;
    /**
     * Index of the last model button chosen, or -1 before any choice. reset does not clear it, so
     * it carries over when the subject changes.
     */
    int selectedModel;
    /**
     * Maps a "subject_model" key to the text the runner returned for that pair. runModels replaces
     * an entry each time the pair is run again.
     */
    Hashtable outputResults;
    /**
     * Same keys as outputResults. Each value is a base filename without extension, at most 8
     * characters and with no dot, as nameOutputFile enforces.
     */
    Hashtable outputNames;
    MainFrame mainWindow;

    public OutputPanel(MainFrame mainframe)
    {
        outputResults = new Hashtable();
        outputNames = new Hashtable();
        // -1 makes nameOutputFile and onModelSelected treat no model as chosen until a model
        // button raises an event.
        selectedModel = -1;
        // Each of the three arrays holds four entries. Loops elsewhere index them by positions in
        // the flagsPerSubject arrays, so those arrays cannot be longer than four.
        printModelBoxes = (new JCheckBox[] {
            new JCheckBox(), new JCheckBox(), new JCheckBox(), new JCheckBox()
        });
        modelButtons = (new JButton[] {
            new JButton(), new JButton(), new JButton(), new JButton()
        });
        viewButtons = (new JButton[] {
            new JButton(), new JButton(), new JButton(), new JButton()
        });
        printAllBox = new JCheckBox();
        printSelectiveBox = new JCheckBox();
        subjectLabel = new JLabel();
        subjectCombo = new JComboBox();
        nameOutputButton = new JButton();
        printButton = new JButton();
        optionsPanel = new FittingOptionsPanel();
        outputNameField = new JTextField();
        runButton = new JButton();
        helpButton = new JButton();
        toolbarLabel = new JLabel();
        outputArea = new JTextArea();
        suppressEvents = false;
        outputFrame = new JFrame();
        printerLabel = new JLabel();
        createBatchRadio = new JRadioButton();
        generateBatchBox = new JCheckBox();
        helpPopup = new JPopupMenu();
        normalFittingItem = new JMenuItem();
        simulationItem = new JMenuItem();
        bayesianItem = new JMenuItem();
        multiDoseItem = new JMenuItem();
        mainWindow = mainframe;
        // If buildUi throws, the stack trace is printed and the panel is left with whatever
        // components were added before the failure.
        try
        {
            buildUi();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
    
    /**
     * Requires a saved name for every pair marked in flagsPerSubject. Shows an error for the first
     * missing one and stops there.
     */
    private boolean allOutputsNamed()
    {
        // subjectData and flagsPerSubject are read as parallel lists. Entry i of flagsPerSubject
        // is a boolean array whose position j marks model j for subject i.
        for(int i = 0; i < mainWindow.dataPanel.subjectData.size(); i++)
            for(int j = 0; j < ((boolean[])mainWindow.dataPanel.flagsPerSubject.get(i)).length; j++)
                if(((boolean[])mainWindow.dataPanel.flagsPerSubject.get(i))[j] && !outputNames.containsKey(String.valueOf(i) + "_" + String.valueOf(j)))
                {
                    // Index i here is also the item index in this panel's subject combo.
                    JOptionPane.showMessageDialog(this, "You don't give the output filename of Model" + modelButtons[j].getText() + " with Subject " + subjectCombo.getItemAt(i).toString() + ".", "Error", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
        return true;
    }
    
    /**
     * Joins results ordered by subject, then by model. "All" takes every marked pair, while
     * "Selective" takes only pairs whose model's print box is ticked. Pairs not run yet are skipped.
     */
    private String buildOutputText()
    {
        // For example, with "Selective" chosen, subject 0 marking models 0 and 2, and only box 2
        // ticked, the text holds just the result stored under "0_2".
        StringBuffer stringbuffer = new StringBuffer();
        for(int i = 0; i < mainWindow.dataPanel.subjectData.size(); i++)
            for(int j = 0; j < ((boolean[])mainWindow.dataPanel.flagsPerSubject.get(i)).length; j++)
                if(printAllBox.isSelected())
                {
                    if(((boolean[])mainWindow.dataPanel.flagsPerSubject.get(i))[j])
                        stringbuffer.append(outputResults.getOrDefault(String.valueOf(i) + "_" + String.valueOf(j), ""));
                } else
                if(((boolean[])mainWindow.dataPanel.flagsPerSubject.get(i))[j] && printModelBoxes[j].isSelected())
                    stringbuffer.append(outputResults.getOrDefault(String.valueOf(i) + "_" + String.valueOf(j), ""));

        
        // One line separator ends the whole text. The stored results are joined back to back with
        // nothing between them.
        stringbuffer.append(System.getProperty("line.separator"));
        return stringbuffer.toString();
    }
    
    /**
     * Replaces both maps with the reader's, so results from the current session are discarded. The
     * view buttons change only when updateModelButtons next runs.
     */
    public final void loadProject(BoomerFileReader boomerfilereader)
    {
        optionsPanel.setSettings(boomerfilereader);
        outputResults = boomerfilereader.loadResults();
        outputNames = boomerfilereader.getOutputNames();
    }
    
    /**
     * The false flag opens the file for overwrite, so any earlier contents of the file at s are
     * replaced by buildOutputText.
     */
    private void writeOutputFile(String s)
    {
        try
        {
            BufferedWriter bufferedwriter = new BufferedWriter(new FileWriter(s, false));
            bufferedwriter.write(buildOutputText());
            bufferedwriter.flush();
            bufferedwriter.close();
        }
        catch(Exception exception) { }
    }
    
    /**
     * Sets the panel up for the current data. Model names come from the model panel and subjects
     * from the data panel, and the model and view buttons start disabled until a subject is
     * chosen.
     */
    public final void reset()
    {
        optionsPanel.refreshFields();
        for(int i = 0; i < modelButtons.length; i++)
        {
            // A model's print box can be ticked only if the model panel currently enables that
            // model.
            printModelBoxes[i].setEnabled(mainWindow.modelPanel.modelButtons[i].isEnabled());
            modelButtons[i].setText(mainWindow.modelPanel.modelButtons[i].getText());
            modelButtons[i].setToolTipText(mainWindow.modelPanel.modelButtons[i].getToolTipText());
            modelButtons[i].setEnabled(false);
            viewButtons[i].setEnabled(false);
        }
        
        // removeAllItems and addItem fire item events, and the listener calls updateModelButtons.
        // The flag makes that call return early until the list is complete.
        suppressEvents = true;
        subjectCombo.removeAllItems();
        // Starts at 1, so subjectBox's first item is not copied and combo index k holds subjectBox
        // item k+1. For example, subjectBox items A, B, C leave B at combo index 0.
        for(int j = 1; j < mainWindow.dataPanel.subjectBox.getItemCount(); j++)
            subjectCombo.addItem(mainWindow.dataPanel.subjectBox.getItemAt(j));
        
        // Leaves no subject selected, so the model and view buttons stay disabled until the user
        // picks one.
        subjectCombo.setSelectedIndex(-1);
        suppressEvents = false;
        outputArea.setText("");
        outputNameField.setText("");
        nameOutputButton.setEnabled(false);
    }
    
    /**
     * Fills outputArea with the stored result for the selected subject and model i. The caller
     * needs a stored result for that key, and view buttons are enabled only in that case.
     */
    private void showOutput(int i)
    {
        outputArea.setText("");
        outputArea.append(outputResults.get(String.valueOf(subjectCombo.getSelectedIndex()) + "_" + String.valueOf(i)).toString());
        outputArea.setCaretPosition(0);
        // A blank or whitespace-only result is swapped for a failure message, so the viewer never
        // opens empty.
        if(outputArea.getText().trim().equals(""))
            outputArea.setText("BOOMER fails to run. Please recheck your parameter definitions \n and/or your data.");
    }
    
    /**
     * Writes the options panel's values into boomersettings, then hands it both maps so the
     * results and names are saved with the project.
     */
    public final void exportResults(BoomerSettings boomersettings)
    {
        optionsPanel.applySettings(boomersettings);
        boomersettings.setResults(outputResults, outputNames);
    }
    
    /**
     * Static forwarder that the anonymous view-button listeners call with the enclosing panel.
     */
    static void handleViewOutput(OutputPanel outputpanel, ActionEvent actionevent)
    {
        outputpanel.showOutputView(actionevent);
    }
    
    /**
     * Records which model button raised the event and shows that pair's saved name. The name
     * button is enabled even when no subject is selected yet.
     */
    final void onModelSelected(ActionEvent actionevent)
    {
        nameOutputButton.setEnabled(true);
        // An event whose source is none of the four buttons leaves selectedModel at its previous
        // value.
        for(int i = 0; i < modelButtons.length; i++)
            if(actionevent.getSource() == modelButtons[i])
                selectedModel = i;
        
        if(selectedModel != -1 && subjectCombo.getSelectedIndex() != -1)
        {
            // Shows the saved base name with ".OUT" appended, such as "RUN1" becoming "RUN1.OUT",
            // and clears the field if the pair has no name yet.
            if(outputNames.containsKey(String.valueOf(subjectCombo.getSelectedIndex()) + "_" + String.valueOf(selectedModel)))
                outputNameField.setText(outputNames.get(String.valueOf(subjectCombo.getSelectedIndex()) + "_" + String.valueOf(selectedModel)).toString() + ".OUT");
            else
                outputNameField.setText("");
        }
    }
    
    /**
     * Asks for a base name and stores it under the current subject and model. It does nothing
     * unless both are chosen, and it asks before reusing a name or overwriting an existing file.
     */
    final void nameOutputFile()
    {
        if(subjectCombo.getSelectedIndex() == -1 || selectedModel == -1)
            return;
        // A null answer means the dialog was cancelled. It and an empty string both end the method
        // without a message.
        String s = JOptionPane.showInputDialog(this, "Enter output filename(***.OUT).");
        int answer = JOptionPane.YES_OPTION;
        if(s == null || s.equals(""))
            return;
        // Names of up to 8 characters pass. "SUBJ01M1" (8) is accepted, while "SUBJ01M12" (9) is
        // rejected.
        if(s.length() > 8)
        {
            JOptionPane.showMessageDialog(this, "Filename can't be more than 8 characters!!", "Error", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The extension is added by this code, so any dot in the typed name is refused.
        if(s.indexOf(".") >= 0)
        {
            JOptionPane.showMessageDialog(this, "File can't include \".\"!!", "Error", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Only Yes goes on to reuse a name already given to another pair.
        if(outputNames.containsValue(s))
        {
            // containsValue looks through the names of every pair, not just the current one.
            if((answer = JOptionPane.showConfirmDialog(this, "This filename has already been existed!! Do you want to overwrite\n" + s + ".", "Inforamtion", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) != JOptionPane.YES_OPTION)
                return;
        }
        // answer is Yes here (no earlier prompt, or Yes to it), so a file of that name is asked
        // about too.
        if(mainWindow.project != null)
        {
            File file;
            // answer changes here only when the file exists, so otherwise the Yes carried from the
            // earlier check lets the method go on.
            if((file = new File(mainWindow.project.getDirectory() + System.getProperty("file.separator") + s + ".out")).exists())
                answer = JOptionPane.showConfirmDialog(this, "Do you want to overwrite\n" + file.getAbsolutePath() + ".", "Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if(answer != JOptionPane.YES_OPTION)
                return;
        }
        if(outputNames.containsKey(String.valueOf(subjectCombo.getSelectedIndex()) + "_" + String.valueOf(selectedModel)))
            outputNames.remove(String.valueOf(subjectCombo.getSelectedIndex()) + "_" + String.valueOf(selectedModel));
        // For subject index 0 and model 2, the name is stored under "0_2", replacing any earlier
        // name for that pair.
        outputNames.put(String.valueOf(subjectCombo.getSelectedIndex()) + "_" + String.valueOf(selectedModel), s);
        outputNameField.setText(s + ".OUT");
    }
    
    /**
     * Opens the shared output window on the result for the view button that fired. The same JFrame
     * and text area are reused on every call.
     */
    private void showOutputView(ActionEvent actionevent)
    {
        int i = -1;
        // Maps the event source to its row. i stays -1 if no view button matches.
        for(int j = 0; j < 4; j++)
            if(actionevent.getSource().equals(viewButtons[j]))
            {
                i = j;
                break;
            }
        
        showOutput(i);
        // The frame is reused, so its old scroll pane is removed before a new one is added.
        outputFrame.getContentPane().removeAll();
        outputFrame.setTitle(outputNameField.getText());
        outputFrame.setSize(new Dimension(750, 680));
        outputFrame.setLocation(0, 30);
        outputFrame.setVisible(true);
        outputFrame.setResizable(false);
        JScrollPane jscrollpane = new JScrollPane();
        jscrollpane.setBounds(new Rectangle(0, 0, 742, 650));
        outputFrame.getContentPane().add(jscrollpane);
        // outputArea is one component, so adding it to this new viewport takes it out of the one
        // added on the previous call.
        jscrollpane.getViewport().add(outputArea, null);
    }
    
    /**
     * Printing needs "All" or "Selective" ticked. With neither ticked, the click does nothing.
     */
    final void onPrintClicked()
    {
        if(!printAllBox.isSelected() && !printSelectiveBox.isSelected())
            return;
        printOutput();
    }
    
    /**
     * Writes a .BAT input and runs it for every marked pair, storing each returned text under the
     * pair's key. Both files sit in the working directory under the pair's saved name. A batch file
     * that cannot be written stops the runs with an error.
     */
    final void runModels()
    {
        // Runs only when a configured directory exists. Otherwise the else branch asks for a path
        // and returns without running.
        if(Settings.getDirPath() != "" && (new File(Settings.getDirPath())).exists())
        {
            // Every marked pair must have a name before any run starts, so a missing name stops
            // the method before any file is written.
            if(!allOutputsNamed())
                return;
            for(int i = 0; i < mainWindow.dataPanel.subjectData.size(); i++)
                for(int j = 0; j < ((boolean[])mainWindow.dataPanel.flagsPerSubject.get(i)).length; j++)
                    if(((boolean[])mainWindow.dataPanel.flagsPerSubject.get(i))[j])
                    {
                        File outputFile = new File(System.getProperty("user.dir") + System.getProperty("file.separator") + outputNames.get(String.valueOf(i) + "_" + String.valueOf(j)).toString() + ".OUT");
                        File batchFile = new File(System.getProperty("user.dir") + System.getProperty("file.separator") + outputNames.get(String.valueOf(i) + "_" + String.valueOf(j)).toString() + ".BAT");
                        // The input writer gets the analysis type, the batch file, the pair's base
                        // name, model j from the model panel, the settings from resultPanel's
                        // options panel, and subject i's row panels.
                        try
                        {
                            (new BoomerInputWriter(mainWindow.modelPanel.getAnalysisType(), batchFile, outputNames.get(String.valueOf(i) + "_" + String.valueOf(j)).toString(), mainWindow.modelPanel.models[j], mainWindow.resultPanel.optionsPanel.getSettings(), (RowEditorPanel[])mainWindow.dataPanel.subjectData.get(i))).writeFile();
                        }
                        catch(IOException ioexception)
                        {
                            JOptionPane.showMessageDialog(this, "Can't write the batch file: " + ioexception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                            // Results already stored for earlier pairs in this pass are kept, but
                            // the buttons are not refreshed and no completion message is shown.
                            return;
                        }
                        BoomerRunner boomerrunner = new BoomerRunner();
                        int k;
                        // Passes 1 as run's third argument when the Generate Batch File box is
                        // ticked and 0 otherwise.
                        if(generateBatchBox.isSelected())
                            k = 1;
                        else
                            k = 0;
                        String s = boomerrunner.run(batchFile, outputFile, k);
                        // null: BOOMER could not be started, and run has already said so.
                        if(s == null)
                            return;
                        // Replaces any earlier result for the pair, such as "1_3", with this run's
                        // text.
                        outputResults.put(String.valueOf(i) + "_" + String.valueOf(j), s);
                    }
            
            // Refreshes the view buttons so pairs that now have results can be opened for the
            // selected subject.
            updateModelButtons();
            JOptionPane.showMessageDialog(this, "Execute completely.");
        } else
        {
            // This branch only stores a new path. The user has to press Run again for the models
            // to run.
            JOptionPane.showMessageDialog(null, "Please configure BOOMER path first before running JGuiB!!", "Error", JOptionPane.INFORMATION_MESSAGE);
            JFileChooser jfilechooser = new JFileChooser();
            jfilechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            jfilechooser.setMultiSelectionEnabled(false);
            jfilechooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
            // Cancel leaves the setting unchanged.
            if(jfilechooser.showOpenDialog(this) == JFileChooser.CANCEL_OPTION)
                return;
            // Saves the absolute path of the chosen file as the directory setting.
            new Settings().setDirPath(jfilechooser.getSelectedFile().getAbsolutePath());
            return;
        }
    }
    
    /**
     * Opens the popup just below the help button, whose bounds are 35 pixels tall.
     */
    final void showHelpMenu()
    {
        helpPopup.show(helpButton, 0, 35);
    }
    
    /**
     * The "All" and "Selective" boxes exclude each other when either is ticked, but both can be
     * unticked, and then printing is skipped.
     */
    final void onPrintAllChecked()
    {
        if(printAllBox.isSelected())
            printSelectiveBox.setSelected(false);
    }
    
    final void onPrintSelectiveChecked()
    {
        if(printSelectiveBox.isSelected())
            printAllBox.setSelected(false);
    }
    
    /**
     * Unticks the box and shows a message when SignatureVerifier rejects the last model and file
     * settings. Unticking it, or ticking it when the check passes, needs no action.
     */
    final void onGenerateBatchClicked()
    {
        if(!SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile()) && generateBatchBox.isSelected())
        {
            JOptionPane.showMessageDialog(this, "Batch file generator is disabled in trial version.");
            generateBatchBox.setSelected(false);
            return;
        }
    }
    
    /**
     * Enables each model button whose flag is set for the selected subject, and each view button
     * that also has a stored result. It returns early with no subject or during reset.
     */
    public final void updateModelButtons()
    {
        if(subjectCombo.getSelectedIndex() == -1 || suppressEvents)
            return;
        // The combo index is used directly as the subject index into flagsPerSubject and into the
        // map keys.
        boolean aflag[] = (boolean[])mainWindow.dataPanel.flagsPerSubject.get(subjectCombo.getSelectedIndex());
        int i = 0;
        for(int j = 0; j < aflag.length; j++)
        {
            modelButtons[j].setEnabled(aflag[j]);
            if(outputResults.containsKey(String.valueOf(subjectCombo.getSelectedIndex()) + "_" + String.valueOf(j)) && aflag[j])
                viewButtons[j].setEnabled(true);
            else
                viewButtons[j].setEnabled(false);
            if(aflag[j])
                i++;
        }
        
        // With exactly one marked model, it is selected through a synthetic event so the name
        // field fills without a click. For example, flags {false, true, false, false} select model
        // 1.
        if(i == 1)
        {
            for(int k = 0; k < aflag.length; k++)
                if(aflag[k])
                    onModelSelected(new ActionEvent(modelButtons[k], 0, ""));
            
        } else
        {
            // With zero or several marked models, naming stays off until the user clicks a model
            // button.
            nameOutputButton.setEnabled(false);
        }
    }
    
    /**
     * Each of the four video openers discards any exception from the browser launch, so a failed
     * open shows nothing to the user.
     */
    static void openNormalFittingVideo()
    {
        try
        {
            BrowserLauncher.openURL("http://videos.example/JGuiB/normalfitting.avi");
        }
        catch(Exception exception) { }
    }
    
    static void openSimulationVideo()
    {
        try
        {
            BrowserLauncher.openURL("http://videos.example/JGuiB/simulation.avi");
        }
        catch(Exception exception) { }
    }
    
    static void openBayesianVideo()
    {
        try
        {
            BrowserLauncher.openURL("http://videos.example/JGuiB/Bayesian.avi");
        }
        catch(Exception exception) { }
    }
    
    static void openMultiDoseVideo()
    {
        try
        {
            BrowserLauncher.openURL("http://videos.example/JGuiB/multidose.avi");
        }
        catch(Exception exception) { }
    }
    
    /**
     * Builds the panel. The events of every control are sent to the handler methods above.
     */
    private void buildUi() throws Exception
    {
        // A null layout means each component is placed by the absolute bounds set below.
        setLayout(null);
        printAllBox.setBounds(new Rectangle(455, 155, 111, 21));
        printAllBox.addMouseListener(new MouseAdapter() {

            public final void mouseClicked(MouseEvent mouseevent)
            {
                onPrintAllChecked();
            }

        });
        printAllBox.setText("All");
        printAllBox.setToolTipText("Print all .OUT file(s) in this project");
        printSelectiveBox.setText("Selective");
        printSelectiveBox.setToolTipText("Print selected .OUT file(s) in this project");
        printSelectiveBox.setBounds(new Rectangle(455, 180, 111, 21));
        printSelectiveBox.addMouseListener(new MouseAdapter() {

            public final void mouseClicked(MouseEvent mouseevent)
            {
                onPrintSelectiveChecked();
            }

        });
        subjectLabel.setFont(new Font("Dialog", Font.BOLD, 15));
        subjectLabel.setRequestFocusEnabled(true);
        subjectLabel.setText("SUBJECT");
        subjectLabel.setBounds(new Rectangle(308, 29, 87, 21));
        subjectCombo.setBounds(new Rectangle(285, 59, 130, 30));
        subjectCombo.addItemListener(new ItemListener() {

            public final void itemStateChanged(ItemEvent itemevent)
            {
                updateModelButtons();
            }

        });
        nameOutputButton.setBounds(new Rectangle(455, 16, 130, 30));
        nameOutputButton.setActionCommand("Save Output File");
        nameOutputButton.setText("Name Output File");
        nameOutputButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                nameOutputFile();
            }

        });
        printButton.setText("Print Output File");
        printButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                onPrintClicked();
            }

        });
        printButton.setBounds(new Rectangle(455, 110, 130, 30));
        // Rows sit 30 pixels apart from y = 245, so row 2 is at y = 305 for its print box, model
        // button and view button alike.
        for(int i = 0; i < 4; i++)
        {
            printModelBoxes[i].setText("");
            printModelBoxes[i].setBounds(new Rectangle(260, 245 + 30 * i, 19, 28));
            modelButtons[i].setBounds(new Rectangle(290, 245 + 30 * i, 231, 27));
            modelButtons[i].setText("Model " + (i + 1));
            modelButtons[i].setEnabled(false);
            // All four buttons share the same handler, and onModelSelected finds the row from the
            // event source.
            modelButtons[i].addActionListener(new ActionListener() {

                public final void actionPerformed(ActionEvent actionevent)
                {
                    onModelSelected(actionevent);
                }

            });
            viewButtons[i].setBackground(Color.lightGray);
            viewButtons[i].setBounds(new Rectangle(535, 245 + 30 * i, 27, 27));
            viewButtons[i].setEnabled(false);
            viewButtons[i].setBorder(BorderFactory.createRaisedBevelBorder());
            viewButtons[i].setToolTipText("View Output File");
            viewButtons[i].setIcon(new ImageIcon(ImageLoader.loadImage("VOF.gif")));
            viewButtons[i].setText("");
            viewButtons[i].addActionListener(new ActionListener() {

                public final void actionPerformed(ActionEvent actionevent)
                {
                    handleViewOutput(OutputPanel.this, actionevent);
                }

            });
        }

        // The field only displays names, which change through nameOutputFile.
        outputNameField.setEnabled(false);
        outputNameField.setEditable(true);
        outputNameField.setBounds(new Rectangle(455, 58, 130, 30));
        runButton.setBackground(Color.lightGray);
        runButton.setBounds(new Rectangle(590, 245, 138, 118));
        runButton.setBorder(BorderFactory.createRaisedBevelBorder());
        runButton.setDoubleBuffered(false);
        runButton.setToolTipText("Run JGuiB with BOOMER");
        runButton.setIcon(new ImageIcon(ImageLoader.loadImage("RB.gif")));
        runButton.setText("");
        runButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                runModels();
            }

        });
        helpButton.setVerticalTextPosition(SwingConstants.CENTER);
        helpButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                showHelpMenu();
            }

        });
        helpButton.setVerticalAlignment(SwingConstants.CENTER);
        helpButton.setMargin(new Insets(1, 1, 1, 1));
        helpButton.setText("");
        helpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        helpButton.setHorizontalAlignment(SwingConstants.CENTER);
        helpButton.setVerifyInputWhenFocusTarget(true);
        helpButton.setInputVerifier(null);
        helpButton.setPreferredSize(new Dimension(32, 32));
        helpButton.setToolTipText("How To (download video demo from JGuiB website)");
        helpButton.setIcon(new ImageIcon(ImageLoader.loadImage("HT.gif")));
        helpButton.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        helpButton.setBorder(BorderFactory.createRaisedBevelBorder());
        helpButton.setBackground(Color.lightGray);
        helpButton.setBounds(new Rectangle(695, 3, 35, 35));
        toolbarLabel.setFont(new Font("Dialog", Font.BOLD, 13));
        toolbarLabel.setText("MODEL TOOLBAR");
        toolbarLabel.setBounds(new Rectangle(360, 210, 125, 25));
        outputArea.setEditable(false);
        outputArea.setFont(new Font("MonoSpaced", Font.PLAIN, 12));
        optionsPanel.setBounds(new Rectangle(18, 0, 230, 370));
        printerLabel.setBounds(new Rectangle(255, 205, 35, 35));
        printerLabel.setRequestFocusEnabled(true);
        printerLabel.setText("");
        printerLabel.setIcon(new ImageIcon(ImageLoader.loadImage("Printer.gif")));
        printerLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        printerLabel.setForeground(Color.lightGray);
        printerLabel.setBorder(BorderFactory.createRaisedBevelBorder());
        createBatchRadio.setFont(new Font("Dialog", Font.BOLD, 13));
        createBatchRadio.setText("Create Batch File");
        // This radio button stays hidden, and generateBatchBox is the control the user sees.
        createBatchRadio.setVisible(false);
        createBatchRadio.setBounds(new Rectangle(585, 190, 137, 25));
        generateBatchBox.setFont(new Font("Dialog", Font.BOLD, 13));
        generateBatchBox.setText("Generate Batch File");
        generateBatchBox.setBounds(new Rectangle(585, 210, 156, 25));
        generateBatchBox.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                onGenerateBatchClicked();
            }

        });
        helpPopup.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        normalFittingItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        normalFittingItem.setText("Normal Fitting");
        normalFittingItem.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                openNormalFittingVideo();
            }

        });
        simulationItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        simulationItem.setText("Simulation");
        simulationItem.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                openSimulationVideo();
            }

        });
        bayesianItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        bayesianItem.setText("Bayesian Estimation");
        bayesianItem.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                openBayesianVideo();
            }

        });
        multiDoseItem.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
        multiDoseItem.setText("Multiple Dosage Regimen");
        multiDoseItem.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent actionevent)
            {
                openMultiDoseVideo();
            }

        });
        // Components are added to the panel here, after their bounds are set.
        add(printModelBoxes[0], null);
        add(printModelBoxes[1], null);
        add(printModelBoxes[2], null);
        add(printModelBoxes[3], null);
        add(modelButtons[0], null);
        add(modelButtons[1], null);
        add(modelButtons[2], null);
        add(modelButtons[3], null);
        add(viewButtons[0], null);
        add(viewButtons[1], null);
        add(viewButtons[2], null);
        add(viewButtons[3], null);
        add(helpButton, null);
        add(runButton, null);
        add(printButton, null);
        add(subjectLabel, null);
        add(nameOutputButton, null);
        add(printSelectiveBox, null);
        add(printAllBox, null);
        add(subjectCombo, null);
        add(optionsPanel, null);
        add(outputNameField, null);
        add(toolbarLabel, null);
        add(printerLabel, null);
        add(generateBatchBox, null);
        add(createBatchRadio, null);
        helpPopup.add(normalFittingItem);
        helpPopup.add(simulationItem);
        helpPopup.add(bayesianItem);
        helpPopup.add(multiDoseItem);
    }
    
    /**
     * Writes the text to print into tempprint.txt in the working directory, lets the user pick a
     * printer, and sends the file as an auto-detected input stream.
     */
    private void printOutput()
    {
        writeOutputFile(System.getProperty("user.dir") + System.getProperty("file.separator") + "tempprint.txt");
        try
        {
            BufferedWriter bufferedwriter = new BufferedWriter(new FileWriter(System.getProperty("user.dir") + System.getProperty("file.separator") + "tempprint.txt", true));
            // Appends a form feed after the text so the printer ejects the last page.
            bufferedwriter.write("\f");
            bufferedwriter.flush();
            bufferedwriter.close();
        }
        catch(Exception exception) { }
        HashPrintRequestAttributeSet hashprintrequestattributeset = new HashPrintRequestAttributeSet();
        PrintService printServices[] = PrintServiceLookup.lookupPrintServices(DocFlavor.INPUT_STREAM.AUTOSENSE, hashprintrequestattributeset);
        // printDialog returns null when the user cancels, and then nothing is sent.
        PrintService printService = ServiceUI.printDialog(null, 200, 200, printServices, PrintServiceLookup.lookupDefaultPrintService(), DocFlavor.INPUT_STREAM.AUTOSENSE, hashprintrequestattributeset);
        if(printService != null)
            try
            {
                File file = new File(System.getProperty("user.dir") + System.getProperty("file.separator") + "tempprint.txt");
                printJob = printService.createPrintJob();
                // The file is reopened for reading after both writers above have closed it, so the
                // job gets the text together with the form feed.
                printStream = new FileInputStream(file);
                HashDocAttributeSet hashdocattributeset = new HashDocAttributeSet();
                SimpleDoc simpledoc = new SimpleDoc(printStream, DocFlavor.INPUT_STREAM.AUTOSENSE, hashdocattributeset);
                printJob.print(simpledoc, hashprintrequestattributeset);
                printStream.close();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }
}
