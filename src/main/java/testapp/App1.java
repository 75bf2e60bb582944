/*
 * Opens an empty 300 by 250 JavaFX window and, once it is shown, passes to Util.println every
 * system property whose key starts with "sqe" or equals "app.preferences.id", then a PASS_1 marker
 * and the runtime version. The application then exits on its own.
 */
package testapp;

import java.util.Map;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import testapp.util.Util;

public class App1 extends Application {

    @Override
    public void start(Stage primaryStage) {
        System.out.println("Hello World initialized!");
        StackPane root = new StackPane();
        Scene scene = new Scene(root, 300, 250);
        primaryStage.setTitle("Hello World!");
        primaryStage.setScene(scene);
        // The report runs in the shown handler rather than in start, so it happens only after the
        // stage is displayed.
        primaryStage.setOnShown(new EventHandler<WindowEvent>() {

            @Override
            public void handle(WindowEvent t) {
                try {
                    // Keys are converted with toString because Properties entries are typed as
                    // Object.
                    for (Map.Entry<Object, Object> p : System.getProperties().entrySet()) {
                        if (p.getKey().toString().startsWith("sqe")
                                || "app.preferences.id".equals(p.getKey().toString())) {
                            Util.println("-D" + p.getKey() + "=" + p.getValue());
                        }
                    }
                    Util.println("PASS_1");
                    Util.println("JREVersion: " + System.getProperty("java.runtime.version"));
                } finally {
                    // Placed in finally so the application still exits if a print throws, leaving
                    // no window open.
                    Platform.exit();
                }
            }
        });

        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
