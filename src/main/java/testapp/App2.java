/*
 * Opens an empty 300 by 250 JavaFX window and, once it is shown, passes to Util.println every
 * system property whose key starts with "sqe" or equals "app.preferences.id", then a PASS_2 marker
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

public class App2 extends Application {

    @Override
    public void start(Stage primaryStage) {
        System.out.println("Hello World initialized!");
        StackPane root = new StackPane();
        Scene scene = new Scene(root, 300, 250);
        primaryStage.setTitle("Hello World!");
        primaryStage.setScene(scene);
        // Reporting waits for the shown event, so nothing is printed unless the stage actually
        // appears.
        primaryStage.setOnShown(new EventHandler<WindowEvent>() {

            @Override
            public void handle(WindowEvent t) {
                try {
                    for (Map.Entry<Object, Object> p : System.getProperties().entrySet()) {
                        if (p.getKey().toString().startsWith("sqe")
                                || "app.preferences.id".equals(p.getKey().toString())) {
                            Util.println("-D" + p.getKey() + "=" + p.getValue());
                        }
                    }
                    // The PASS_2 marker is printed only after the property loop completes without
                    // throwing.
                    Util.println("PASS_2");
                    Util.println("JREVersion: " + System.getProperty("java.runtime.version"));
                } finally {
                    // Exit sits in finally, so a failing print still ends the application.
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
