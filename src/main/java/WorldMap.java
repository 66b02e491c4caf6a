import javafx.scene.image.Image;

/**
 * Starts visible so start's call to displayMap shows the map; when hidden, checkMap returns null
 * and the ImageView clears.
 */
public class WorldMap {

	// instance variables
	public String mapFilename;
	public boolean mapDisplay;

	/*
	 * Constructor, sets the mapFilename to a variable passed as a 
	 *  parameter and mapDisplay is set to be true 
	 *  so that it can be shown
	 */
	public WorldMap(String filename){
		mapFilename = filename;
		mapDisplay = true;
	}

	/*
	 * Returns the map image if mapDisplay is true,
	 * otherwise returns null so no map is shown
	 */
	public Image checkMap() {
		if (mapDisplay == true) {
			return new Image(mapFilename);
		} else {
			return null;
		}
	} 
	
	/*
	 * Toggles mapDisplay; used in the event handler to show/hide the map
	 */
	public void enableDisableMap() {
		if (mapDisplay == true) {
			mapDisplay = false;
		} else {
			mapDisplay = true;
		}
	}
}
