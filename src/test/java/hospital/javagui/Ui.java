package hospital.javagui;

import hospital.javagui.domain.Settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helper: builds frames on the event thread and answers the option panes a job shows, from a
 * Swing timer, recording their messages.
 */
final class Ui {
  static final List<String> messages = new ArrayList<>();
  /**
   * Next answers: a String is typed into an input pane, an Integer chosen, null presses OK; a File
   * is chosen in a file chooser (null cancels); a Consumer handles any other dialog.
   */
  static final Deque<Object> answers = new LinkedList<>();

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

  @SuppressWarnings("unchecked")
  private static void answerDialogs() {
    for (Window window : Window.getWindows()) {
      if (!(window instanceof JDialog) || !window.isShowing()) {
        continue;
      }
      JDialog dialog = (JDialog) window;
      JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class);
      JFileChooser chooser = find(dialog.getContentPane(), JFileChooser.class);
      if (pane != null) {
        messages.add(String.valueOf(pane.getMessage()));
        Object answer = answers.poll();
        if (pane.getWantsInput()) {
          pane.setInputValue(answer);
          pane.setValue(JOptionPane.OK_OPTION);
        } else {
          pane.setValue(answer == null ? Integer.valueOf(JOptionPane.OK_OPTION) : answer);
        }
      } else if (chooser != null) {
        File file = (File) answers.poll();
        if (file == null) {
          chooser.cancelSelection();
        } else {
          chooser.setSelectedFile(file);
          chooser.approveSelection();
        }
      } else if (answers.peek() instanceof Consumer) {
        // Run later, so this timer keeps firing while the consumer waits on a nested dialog.
        Consumer<JDialog> consumer = (Consumer<JDialog>) answers.poll();
        SwingUtilities.invokeLater(() -> consumer.accept(dialog));
      }
    }
  }

  static <T> T find(Container container, Class<T> type) {
    return find(container, type, component -> true);
  }

  /** The first component of the type, in the container or below it, that passes the test. */
  static <T> T find(Container container, Class<T> type, Predicate<T> test) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component) && test.test(type.cast(component))) {
        return type.cast(component);
      }
      if (component instanceof Container) {
        T found = find((Container) component, type, test);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
