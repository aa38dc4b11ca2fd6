# Perl templater of paldemo.perlCommand: @_ holds the file name, then the hashes of the device's
# inventory ('test') and of the action's variables ('parameters'); returns status and command.
my ($file, $inventory, $variables) = @_;
return ("success", "show " . $variables->{'parameters'}->{'what'});
