// The UII page script: what the framework's bars, wizard and typed input tags call in a page.

// Handlers that may veto leaving the page through a bar; each is a script text that returns
// false to stay (an open wizard registers one).
var menuItemHandlers = new Array();

function menuItem(screenID) {
    for (var i = 0; i < menuItemHandlers.length; i++) {
        if (eval(menuItemHandlers[i]) == false)
            return false;
    }
    return true;
}

// Tool tip of a bar entry: shown in the status line.
function drs(toolTip, label) {
    window.status = toolTip;
}

function nd() {
    window.status = "";
}

// A message of the page: type is "ERROR", "WARNING" or "INFO".
function uiiNotification(type, message) {
    this.type = type;
    this.message = message;
}

// Shows one notification or an array of them.
function popupNotifications(notifications) {
    if (!(notifications instanceof Array))
        notifications = new Array(notifications);
    var text = "";
    for (var i = 0; i < notifications.length; i++)
        text += notifications[i].type + ": " + notifications[i].message + "\n";
    alert(text);
}

// Wizard steps and buttons: go to the step's screen; direction is "Back", "Next", "Finish" or
// "Cancel".
function wizardItem(screenID, direction) {
    return true;
}

function wizSubmit(screenID, direction) {
    var form = document.forms["wizardForm"];
    var url = screenID + ".do?wizDirection=" + direction;
    if (form) {
        form.action = url;
        form.submit();
    } else {
        window.location.href = url;
    }
}
