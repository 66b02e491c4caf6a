/*
 * Drives the game through its real window and checks what the player would see. The toolkit starts
 * once, then each test gets a fresh stage from Main.start. Tests fire buttons and menu items and
 * read back the text field, the images and the disabled states, all looked up in the scene by id.
 * Every UI touch goes through fx, which runs it on the JavaFX thread and blocks until done, so
 * each check sees the result of the step before it. Most tests choose "start" first, because the
 * opening test shows every other action disabled until then.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class WorldTest {

	/**
	 * Replaced by open before each test; written on the JavaFX thread and read by the lookup
	 * helpers.
	 */
	private Scene scene;

	@BeforeAll
	static void startToolkit() {
		// Platform.startup throws if the toolkit is already running, so it is called once per run
		// from a static BeforeAll.
		Platform.startup(() -> {});
	}

	/*
	 * Opens the game as the player does, through Main and World.fxml
	 */
	@BeforeEach
	void open() throws Exception {
		// A Stage must be built on the JavaFX thread; fx waits, so scene is set before the test
		// body runs.
		fx(() -> {
			Stage stage = new Stage();
			new Main().start(stage);
			scene = stage.getScene();
			return null;
		});
	}

	@Test
	void openDisablesEveryActionUntilStart() {
		assertTrue(image("view").getUrl().endsWith("startView.jpg"));
		for (String id : new String[] {"turnLeftButton", "forwardButton", "turnRightButton"}) {
			assertTrue(button(id).isDisable(), id);
		}
		for (String id : new String[] {"optionMap", "pickUpFirstMenu", "dropFirstMenu", "menuHoldingItems"}) {
			assertTrue(menu(id).isDisable(), id);
		}
	}

	@Test
	void startShowsCharlesStreetSouthWithTheMap() throws Exception {
		choose("start");
		assertEquals("charlesStreet South", text());
		assertNotNull(image("mapView"));
		assertFalse(button("turnLeftButton").isDisable());
		assertFalse(button("turnRightButton").isDisable());
		assertFalse(button("forwardButton").isDisable());
	}

	@Test
	void turningChangesOrientationAndWrapsRoundBothWays() throws Exception {
		choose("start");
		press("turnLeftButton");
		assertEquals("charlesStreet East", text());
		assertTrue(button("forwardButton").isDisable());
		// From East, three right turns pass South and West to North, and one left from North gives
		// West.
		press("turnRightButton");
		press("turnRightButton");
		press("turnRightButton");
		assertEquals("charlesStreet North", text());
		press("turnLeftButton");
		assertEquals("charlesStreet West", text());
	}

	@Test
	void goForwardMovesToThePlaceAhead() throws Exception {
		choose("start");
		press("forwardButton");
		assertEquals("georgeSquareNE South", text());
		assertTrue(image("view").getUrl().endsWith("georgeSquareNE3.jpg"));
	}

	@Test
	void mapOptionHidesAndShowsTheMap() throws Exception {
		choose("start");
		choose("optionMap");
		assertNull(image("mapView"));
		choose("optionMap");
		assertNotNull(image("mapView"));
	}

	@Test
	void pickUpTakesAnItemOnlyWhereItIs() throws Exception {
		choose("start");
		choose("pickUpFirstMenu", "item2");
		assertEquals("That item isn't here...", text());
		walkToItem2();
		assertNotNull(image("item2"));
		choose("pickUpFirstMenu", "item2");
		assertEquals("Picked up item2", text());
		assertNull(image("item2"));
		// The first pick-up removed item2 from the view, so a second attempt is refused.
		choose("pickUpFirstMenu", "item2");
		assertEquals("That item isn't here...", text());
	}

	@Test
	void dropLeavesAHeldItemInTheCurrentView() throws Exception {
		choose("start");
		choose("dropFirstMenu", "item2");
		assertEquals("I'm not holding that item...", text());
		walkToItem2();
		choose("pickUpFirstMenu", "item2");
		// Turning first makes the drop land in a different view from the one where item2 was
		// picked up.
		press("turnLeftButton");
		choose("dropFirstMenu", "item2");
		assertEquals("dropped item2", text());
		assertNotNull(image("item2"));
	}

	@Test
	void currentlyHoldingListsEachItem() throws Exception {
		choose("start");
		walkToItem2();
		choose("pickUpFirstMenu", "item2");
		choose("menuHoldingItems");
		assertEquals("Currently still searching for item1, holding item2 and still searching for item3", text());
	}

	/*
	 * From the start, goes to georgeSquareE facing West, where item2 lies
	 */
	private void walkToItem2() throws Exception {
		press("forwardButton");
		press("forwardButton");
		press("turnRightButton");
	}

	private void press(String id) throws Exception {
		fx(() -> {
			button(id).fire();
			return null;
		});
	}

	private void choose(String... path) throws Exception {
		fx(() -> {
			menu(path).fire();
			return null;
		});
	}

	private Button button(String id) {
		return (Button) scene.lookup("#" + id);
	}

	private String text() {
		return ((TextField) scene.lookup("#textField")).getText();
	}

	private Image image(String id) {
		// A null image stands for an empty or hidden view, which the assertNull checks rely on.
		return ((ImageView) scene.lookup("#" + id)).getImage();
	}

	/*
	 * Finds a menu item by its id, each id of the path searched
	 * inside the menu found before it, starting from the MenuBar
	 */
	private MenuItem menu(String... path) {
		// Menu items are not scene nodes, so scene.lookup cannot reach them; the search starts
		// from the MenuBar found by its style class.
		List<? extends MenuItem> items = ((MenuBar) scene.lookup(".menu-bar")).getMenus();
		MenuItem found = null;
		for (String id : path) {
			// Searching only inside the menu found before means an id used in two menus, such as
			// item2 under pickUpFirstMenu and under dropFirstMenu, resolves to the one in the
			// named menu.
			found = find(items, id);
			// Past a plain item, any further id searches an empty list and the result becomes
			// null.
			items = found instanceof Menu ? ((Menu) found).getItems() : List.of();
		}
		return found;
	}

	private static MenuItem find(List<? extends MenuItem> items, String id) {
		for (MenuItem item : items) {
			// Depth-first in menu order: the first match wins, including one nested in a submenu.
			if (id.equals(item.getId())) {
				return item;
			}
			MenuItem inside = item instanceof Menu ? find(((Menu) item).getItems(), id) : null;
			if (inside != null) {
				return inside;
			}
		}
		return null;
	}

	/*
	 * Runs an action on the JavaFX thread and waits until it is done
	 */
	private static void fx(Callable<?> action) throws Exception {
		FutureTask<?> task = new FutureTask<>(action);
		Platform.runLater(task);
		// A failure inside the action is rethrown here wrapped in an ExecutionException, and a
		// JavaFX thread stalled for 10 seconds gives a TimeoutException.
		task.get(10, TimeUnit.SECONDS);
	}
}
