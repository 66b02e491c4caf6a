import java.util.HashMap;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * Player state lives in worldLocation and the three WorldItems. The screen is redrawn from that
 * state after each action. The player starts at charlesStreet facing 3 (South).
 */
public class WorldController {

	@FXML
	private ImageView view;

	@FXML
	private ImageView mapView;

	@FXML
	private Button turnLeftButton;

	@FXML
	private Button forwardButton;

	@FXML
	private Button turnRightButton;

	@FXML
	private TextField textField;

	@FXML
	private MenuItem start;

	@FXML
	private MenuItem pauseMenu;

	@FXML
	private MenuItem optionMap;

	@FXML
	private MenuItem pickUpFirstMenu;

	@FXML
	private MenuItem dropFirstMenu;

	@FXML
	private MenuItem pickUpItemMenu;

	@FXML
	private MenuItem dropItemMenu;

	@FXML
	private MenuItem menuHoldingItems;

	@FXML
	private ImageView item1;

	@FXML
	private ImageView item2;

	@FXML
	private ImageView item3;

	private String startView = "startView.jpg";

	/**
	 * Must stay equal to worldLocation's place + orientation + ".jpg"; the start values
	 * "charlesStreet3.jpg" and ("charlesStreet", 3) agree.
	 */
	private String worldView = "charlesStreet3.jpg";

	private WorldLocation worldLocation = new WorldLocation("charlesStreet", 3);

	private WorldMap worldMap = new WorldMap("map.jpg");

	private WorldItem worldItem1 = new WorldItem("georgeSquareW", 2, false, "item1", "pelota.png");

	private WorldItem worldItem2 = new WorldItem("georgeSquareE", 4, false, "item2", "trebol.png");

	private WorldItem worldItem3 = new WorldItem("georgeSquareS", 1, false, "item3", "rubik.png");

	/**
	 * Keys are the itemIDs "item1" to "item3". A MenuItem that fires pickUpItem or dropItem needs
	 * one of these as its id, since IDtoWorldItem looks the item up by that id.
	 */
	private HashMap<String, WorldItem> idItemMap = new HashMap<String, WorldItem>();

	/*
	 * Fills the hash map which associates each item ID
	 * with its WorldItem instance
	 */
	public WorldController() {
		idItemMap.put(worldItem1.itemID, worldItem1);
		idItemMap.put(worldItem2.itemID, worldItem2);
		idItemMap.put(worldItem3.itemID, worldItem3);
	}

	/*
	 * Disables the forwardButton when there is no location ahead
	 * in the direction the player is facing
	 */
	public void enableGoForward() {
		// Disabled first and re-enabled only when a next place exists, so a dead end leaves the
		// button disabled.
		forwardButton.setDisable(true);
		if (worldLocation.checkNextLocation() != null) {
			forwardButton.setDisable(false);
		}
	}

	/*
	 * Handles the player clicking go forward by running the
	 * goForward method in the worldLocation class
	 */
    public void goForward(ActionEvent event) {
    	// WorldLocation moves place before building the file name, e.g. from charlesStreet facing
    	// 3 this becomes "georgeSquareNE3.jpg".
    	worldView = worldLocation.goForward(event);
		displayWorld();
    }

	/*
	 * Handles the player clicking turn left by running the turnLeft
	 * method in the worldLocation class
	 */
    public void turnLeft(ActionEvent event) {
    	worldView = worldLocation.turnLeft(event);
		displayWorld();
    }

	/*
	 * Handles the player clicking turn right by running the
	 * turnRight method in the worldLocation class
	 */
    public void turnRight(ActionEvent event){
    	worldView = worldLocation.turnRight(event);
		displayWorld();
    }

	/*
	 * Needed to connect MenuItem Ids to mapped WorldItem instance variables 
	 * to ensure correct associated item actions take place
	 */
	public WorldItem IDtoWorldItem(ActionEvent event) {
		// Only MenuItem sources are expected here; an id that is not a key of idItemMap returns
		// null.
		MenuItem menuItem = (MenuItem) event.getSource();
		String eventID = menuItem.getId();
		return idItemMap.get(eventID);
	}

	/*
	 * Finds the item belonging to the clicked MenuItem, then runs the
	 * pick up method in WorldItem class and displays results
	 */
	public void pickUpItem(ActionEvent event) {
		WorldItem worldItem = IDtoWorldItem(event);
		// Pick up succeeds only when the player's place and orientation equal the item's.
		// displayItems runs afterwards so the picked-up image disappears.
		String text = worldItem.checkPickUp(worldLocation.place, worldLocation.orientation);
		textField.setText(text);
		displayItems();
	}

	/*
	 * Finds the item belonging to the clicked MenuItem, then runs the
	 * drop method in WorldItem class and displays results
	 */
	public void dropItem(ActionEvent event) {
		WorldItem worldItem = IDtoWorldItem(event);
		String text = worldItem.checkDrop(worldLocation.place, worldLocation.orientation);
		textField.setText(text);
		displayItems();
	}

	/*
	 * Displays the view, location text and items for the player's current
	 * location, then updates whether the player can go forward.
	 */
	public void displayWorld() {
		// displayLocation overwrites the text field. enableGoForward runs last so it checks the
		// position already shown.
		displayWorldView();
		displayLocation();
		displayItems();
		enableGoForward();
	}

	/*
	 * Sets view of ImageView to view location
	 */
	public void displayWorldView() {
		// worldView is a bare file name, so Image resolves it as a classpath resource.
		Image image = new Image(worldView);
		view.setImage(image);
	}

	/*
	 * Sets image of map ImageView to particular map saved in WorldMap instance
	 */
	public void displayMap() {
		Image image = worldMap.checkMap();
		mapView.setImage(image);
	}

	/*
	 * Allows player to show or hide the map, then displays map needed
	 */
    public void showHideMap(ActionEvent event) {
		// Toggle before redrawing so the map image reflects the new visibility.
		worldMap.enableDisableMap();
		displayMap();
    }

	/*
	 * Displays the location of the player by running method
	 * to get the orientation name then setting relevant textfield
	 */
	public void displayLocation() {
		String cardinalPoint = worldLocation.orientationToWord();
		textField.setText(worldLocation.place + " " + cardinalPoint);
	}

	/*
	 * Checks whether player holds each of the items 
	 * and sets text field accordingly (used to track player 
	 * progress through challenge)
	 */
	public void currentlyHolding(ActionEvent event) {
		// e.g. "Currently holding item1, still searching for item2 and still searching for item3".
		String item1 = worldItem1.displayholdingItem();
		String item2 = worldItem2.displayholdingItem();
		String item3 = worldItem3.displayholdingItem();

		textField.setText("Currently " + item1 + ", " + item2 + " and " + item3);
	}

	/*
	 * Checks whether an item is at the current location and whether
	 * the player is holding it, then displays it if necessary to facilitate 
	 * pickup/drop action
	 */
	public void displayItems() {
		Image imageItem1 = worldItem1.checkItemImage(worldLocation.place, worldLocation.orientation);
		// A null image clears the ImageView. An item that is held or not at this view is therefore
		// hidden.
		item1.setImage(imageItem1); 

		Image imageItem2 = worldItem2.checkItemImage(worldLocation.place, worldLocation.orientation);
		item2.setImage(imageItem2);

		Image imageItem3 = worldItem3.checkItemImage(worldLocation.place, worldLocation.orientation);
		item3.setImage(imageItem3); 
	}

	/*
	 * Disables all buttons and options such that player cannot do 
	 * any action until they have clicked start button on start menu,
	 * also display startView relevant image 
	 */	
	public void Initialise() {
		// The forward button is not re-enabled in start; displayWorld decides it from the map of
		// next places.
		Image image = new Image(startView);
		view.setImage(image);
		turnLeftButton.setDisable(true);
		turnRightButton.setDisable(true);
		forwardButton.setDisable(true);
		textField.setDisable(true);
		optionMap.setDisable(true);
		pickUpFirstMenu.setDisable(true);
		dropFirstMenu.setDisable(true);
		menuHoldingItems.setDisable(true);
	}

	/*
	 * After player starts, enables all actions associated with
	 * playing the game including keeping track of progress
	 */
	public void start(ActionEvent event) {
		displayMap();
		// Runs displayWorld before enabling the controls so the first view, items and forward
		// button state are already set.
		displayWorld();
		turnLeftButton.setDisable(false);
		turnRightButton.setDisable(false);
		optionMap.setDisable(false);
		pickUpFirstMenu.setDisable(false);
		dropFirstMenu.setDisable(false);
		menuHoldingItems.setDisable(false);
	}
}
