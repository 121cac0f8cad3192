/*
 * Shows text in a non-resizable window with a read-only text area, centred using the screen size
 * taken at construction. display chooses between a fixed 675×425 scrollable layout for multi-line
 * text and a layout sized from the text itself. For the second, computeTextSize counts the lines
 * and finds the longest one, and layoutSingleLine turns those into pixels. Each display call adds
 * a component to the content pane and shows the frame.
 */
package hospital.javagui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public final class TextViewerFrame extends JFrame {
  /**
   * Both are filled by computeTextSize and read by layoutSingleLine.
   */
  private int lineCount = 1;
  private int maxLineLength = 0;
  private String text = "";
  private final Dimension screenSize;
  private final int screenWidth;
  private final int screenHeight;
  JTextArea textArea = new JTextArea();

  public TextViewerFrame() {
    this.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.screenWidth = this.screenSize.width;
    this.screenHeight = this.screenSize.height;
    try {
      this.initComponents();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  // Counts the lines of the text and finds the longest one.
  private void computeTextSize() {
    this.lineCount = 1;
    int index = 0;

    int previousIndex;
    // For example, "ab\ncd e" with a "\n" separator finds one separator at index 2, giving line
    // length 2 and a line count of 2; the tail then measures 7−3 = 4, so maxLineLength is 4.
    for(; (previousIndex = this.text.indexOf(System.getProperty("line.separator"), index)) > 0; ++this.lineCount) {
      if (previousIndex - index > this.maxLineLength) {
        this.maxLineLength = previousIndex - index;
      }

      index = previousIndex + 1;
    }

    // The last line, or the whole text when no separator is found, is measured too.
    if (this.text.length() - index > this.maxLineLength) {
      this.maxLineLength = this.text.length() - index;
    }

  }

  public final void display(String text, String title, boolean multiLines) {
    this.setTitle(title);
    this.text = text;
    this.textArea.setText(text);
    this.textArea.setCaretPosition(0);
    if (multiLines) {
      this.setSize(675, 425);
      this.textArea.setBounds(0, 0, 670, 400);
      this.textArea.setFont(new Font("Dialog", Font.PLAIN, 13));
      JScrollPane sp = new JScrollPane();
      sp.setBounds(new Rectangle(0, 0, 670, 400));
      sp.getViewport().add(this.textArea, null);
      this.getContentPane().add(sp);
    } else {
      this.layoutSingleLine();
    }

    this.centerAndShow();
  }

  private void layoutSingleLine() {
    this.computeTextSize();
    // Raising one line to two keeps the height at least 2×20+20 = 60 pixels.
    if (this.lineCount == 1) {
      this.lineCount = 2;
    }

    // Allows about 6 pixels per character and 20 per line; 4 characters on 2 lines give a 34×60
    // window.
    this.setSize(this.maxLineLength * 6 + 10, this.lineCount * 20 + 20);
    this.textArea.setBounds(new Rectangle(5, 5, this.maxLineLength * 6 + 10, this.lineCount * 20 + 20));
    this.getContentPane().add(this.textArea, null);
  }

  private void centerAndShow() {
    int w = this.getWidth();
    int h = this.getHeight();
    // For a 675×425 window on a 1920×1080 screen, the location is (622, 327).
    this.setLocation((this.screenWidth - w) / 2, (this.screenHeight - h) / 2);
    this.show();
  }

  private void initComponents() throws Exception {
    // Closing frees only this window.
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    this.setResizable(false);
    this.setBounds(60, 60, 271, 238);
    this.setTitle("Information");
    // Matching the frame background makes the read-only text look like plain window content.
    this.textArea.setBackground(this.getBackground());
    this.textArea.setEnabled(true);
    this.textArea.setEditable(false);
    this.textArea.setText("");
    this.textArea.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
    this.textArea.setBounds(new Rectangle(22, 31, 271, 238));
    // With a null layout, the bounds set on the text area and scroll pane alone place them.
    this.getContentPane().setLayout(null);
  }
}
