package hospital.javagui;

import hospital.javagui.domain.Settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helper: builds frames on the event thread and answers the option panes a job shows, from a
 * Swing timer, recording their messages.
 */
final class Ui {
  static final List<String> messages = new ArrayList<>();
  /** Next answers: a String is typed into an input pane, an Integer chosen, null presses OK. */
  static final Deque<Object> answers = new ArrayDeque<>();

  static {
    new Timer(40, e -> answerDialogs()).start();
  }

  interface Job {
    void run() throws Exception;
  }

  static void edt(Job job) throws Exception {
    Exception[] failure = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        job.run();
      } catch (Exception e) {
        failure[0] = e;
      }
    });
    if (failure[0] != null) {
      throw failure[0];
    }
  }

  static MainFrame frame() throws Exception {
    new Settings().setDirPath(System.getProperty("boomer.stub"));
    messages.clear();
    answers.clear();
    MainFrame[] frame = new MainFrame[1];
    edt(() -> frame[0] = new MainFrame());
    return frame[0];
  }

  static String lastMessage() {
    return messages.isEmpty() ? null : messages.get(messages.size() - 1);
  }

  private static void answerDialogs() {
    for (Window window : Window.getWindows()) {
      JOptionPane pane = window instanceof JDialog && window.isShowing() ? find(((JDialog) window).getContentPane()) : null;
      if (pane == null) {
        continue;
      }
      messages.add(String.valueOf(pane.getMessage()));
      Object answer = answers.poll();
      if (pane.getWantsInput()) {
        pane.setInputValue(answer);
        pane.setValue(JOptionPane.OK_OPTION);
      } else {
        pane.setValue(answer == null ? Integer.valueOf(JOptionPane.OK_OPTION) : answer);
      }
    }
  }

  private static JOptionPane find(Container container) {
    for (Component component : container.getComponents()) {
      if (component instanceof JOptionPane) {
        return (JOptionPane) component;
      }
      if (component instanceof Container) {
        JOptionPane pane = find((Container) component);
        if (pane != null) {
          return pane;
        }
      }
    }
    return null;
  }
}
