// Each control shows one key of the "settings" preferences that SettingsManager keeps, by its id,
// and stores the user's change at once through the page's plugin ("Settings", SettingsPlugin),
// which keeps the type of the stored value. A select's options are two stored lists, "[a, b]",
// of names and of values in one order.
function list(text) {
    return text ? text.slice(1, -1).split(', ') : [];
}

function read() {
    cordova.exec(fill, alert, 'Settings', 'read', []);
}

function store(key, value) {
    cordova.exec(read, alert, 'Settings', 'store', [key, value]);
}

function fill(settings) {
    document.querySelectorAll('input[type=checkbox]').forEach(function (box) {
        box.checked = settings[box.id];
    });
    var speed = document.getElementById('max_speed_value');
    speed.min = settings.speed_limit_range_bottom;
    speed.max = settings.speed_limit_range_top;
    speed.value = settings.max_speed_value;
    document.querySelectorAll('select').forEach(function (choice) {
        var values = list(settings[choice.dataset.values]);
        choice.length = 0;
        list(settings[choice.dataset.names]).forEach(function (name, i) {
            choice.add(new Option(name, values[i], false, values[i] === String(settings[choice.id])));
        });
    });
}

document.addEventListener('deviceready', function () {
    document.querySelectorAll('input[type=checkbox]').forEach(function (box) {
        box.onchange = function () { store(box.id, box.checked); };
    });
    document.getElementById('max_speed_value').onchange = function () {
        store('max_speed_value', Math.min(Math.max(this.value, this.min), this.max));
    };
    document.querySelectorAll('select').forEach(function (choice) {
        choice.onchange = function () {
            store(choice.dataset.label, choice.options[choice.selectedIndex].text);
            store(choice.id, choice.value);
        };
    });
    document.getElementById('reset').onclick = function () { store('should_reset_settings', true); };
    document.getElementById('done').onclick = function () { store('is_first_app_run', false); };
    read();
});
