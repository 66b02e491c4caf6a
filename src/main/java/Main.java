import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

	/*
	 * Loads the game's view, has its WorldController disable every
	 * action until the player starts, then shows the window
	 */
	@Override
	public void start(Stage stage) throws Exception {
		// getController() returns null until load() has run, so Initialise() must follow it and
		// come before show().
		FXMLLoader loader = new FXMLLoader(getClass().getResource("World.fxml"));
		Parent root = loader.load();
		WorldController controller = loader.getController();
		controller.Initialise();
		stage.setScene(new Scene(root));
		stage.show();
	}

	/*
	 * Starts the JavaFX application
	 */
	public static void main(String[] args) {
		launch(args);
	}
}
